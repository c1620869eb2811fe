/*
 * Client-to-server half of a LocalProxyConnection: it reads up to 1024 bytes at a time from the
 * client, adds them to upBytes and sends each read as one frame through sendPacket. It stops at
 * end of stream, on an error or when the client socket is closed. It then closes and nulls the
 * client input and the remote output and calls cleanup.
 */
package com.welvobex.lanrira.sdk.relay;

import android.util.Log;

class LocalRelayTask implements Runnable 
{	
	final LocalProxyConnection connection;
	
	LocalRelayTask(LocalProxyConnection connection) {
			this.connection = connection;							
		}
	@Override
	public void run() {						
		int len = 0;
		while (!connection.clientSocket.isClosed()) {
			try {
				byte[] requestPackage = new byte[1024];
				len = connection.clientInput.read(requestPackage, 0, 1024);

				if (len > 0) {
					connection.upBytes += len;
					connection.sendPacket(connection.remoteOutput, requestPackage, len);
				}
				else {
					break; //if socket error,quit while block
				}
				
			} catch (Exception e) {
				Log.d("LocalProxy", "local_Thread interrupt: " + e.toString());
				break;
			}
		}

		try {
			Log.d("LocalProxy", "close local port!");
			// Closing a stream taken from a socket closes that socket. If a close throws, the
			// nulling and the cleanup below are skipped.
			connection.clientInput.close();
			connection.remoteOutput.close();
			connection.clientInput = null;
			connection.remoteOutput = null;
			connection.cleanup();
		}						
		catch(Exception e)
		{
			e.printStackTrace();
		}
				
		Log.d("LocalProxy", "############ exit Local_Thread ################");
	}
		
		
}
