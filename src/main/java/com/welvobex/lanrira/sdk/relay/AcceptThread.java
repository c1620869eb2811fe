/*
 * Accept loop for ProxyServer: while running is set, each accepted client is stored on the server
 * and passed to requestSslSocket. Errors are printed and the loop goes on. Because accept blocks,
 * clearing the flag ends the loop only after the next accept returns.
 */
package com.welvobex.lanrira.sdk.relay;

class AcceptThread extends Thread 
{
	final ProxyServer server;
	
	AcceptThread(ProxyServer server) {
			this.server = server;				
		}
	
	public void run() {
	  while (server.running) {
		try 
		{
		  	server.clientSocket = server.serverSocket.accept();
			if (server.clientSocket != null) 
			{
				server.requestSslSocket(server.clientSocket);					
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	  }
}

}
