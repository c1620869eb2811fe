/*
 * Server-to-client half of a LocalProxyConnection: it reads up to 16 KB at a time from the SSL
 * socket, adds them to downBytes and passes each read to receivePacket, which unframes it and
 * writes to the client. It stops at end of stream, on an error or when the SSL socket is closed.
 * It then closes and nulls the remote input and the client output and calls cleanup.
 */
package com.welvobex.lanrira.sdk.relay;

import android.util.Log;

class RemoteRelayTask implements Runnable 
{
	final LocalProxyConnection connection;
	
	RemoteRelayTask(LocalProxyConnection connection) {
		this.connection = connection;								
	}	
	@Override
	public void run() {
			
			int len = 0;
			while (!connection.sslSocket.isClosed()) 
			{
				try {
					byte[] responsePackage = new byte[16*1024];
					len = connection.remoteInput.read(responsePackage, 0, 16*1024);
					if (len > 0) {
						connection.downBytes += len; //record recv bytes
						connection.receivePacket(connection.clientOutput,responsePackage, len);
					}
					else {
						break; //if socket error,quit while block
					}
				} catch (Exception e) {
					Log.d("LocalProxy", "remote_Thread Error:" + e.toString());								
					break;
				}
			}			
			
			try {
							
				Log.d("LocalProxy", "close remote port!");
				// If a close throws, the nulling and the cleanup below are skipped, so this task
				// never calls cleanup.
				connection.remoteInput.close();
				connection.clientOutput.close();
				connection.remoteInput = null;
				connection.clientOutput = null;
				connection.cleanup();
			}						
			catch(Exception e)
			{
				e.printStackTrace();
			}
						
			Log.d("LocalProxy", "############ exit remote_Thread ################");
		}

}
