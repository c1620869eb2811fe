/*
 * Starts a local relay for one service. The constructor has ServerSocketThread open a server
 * socket; ProxyHandler receives the result, stores it, starts AcceptThread and notifies
 * replyHandler. Each accepted client goes to requestSslSocket, which starts a ProxyThread for the
 * proxy request. On success ProxyHandler builds a LocalProxyConnection for that client, and stop
 * only clears the flag that AcceptThread reads.
 */
package com.welvobex.lanrira.sdk.relay;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.ProxyAccess;
import com.welvobex.lanrira.sdk.model.ServiceExt;
import com.welvobex.lanrira.sdk.thread.ProxyThread;
import com.welvobex.lanrira.sdk.thread.ServerSocketThread;
import com.welvobex.lanrira.sdk.tool.SessionInfo;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * 本地反向代理，启动ServerSocket，接收客户端的代理请求。
 * 
 */

public class ProxyServer {
	Handler replyHandler;
	Context context;
	ServerSocket serverSocket;
	Socket clientSocket;
	private Handler handler;
	private SessionInfo sessionInfo;
	private ServiceExt service;
	private String portList = "T:80";
	int localPort;
	boolean running = true;
	int successWhat,failWhat;
	ProxyCallback callback;
	

	public ProxyServer(Context context, ServiceExt service,
			SessionInfo sessionInfo, Handler replyHandler, int successWhat, int failWhat, ProxyCallback callback) {
		// The handler is built on the calling thread, so that thread needs a Looper, and it must
		// exist before openServerSocket because the socket thread reports to it.
		handler = new ProxyHandler(this);
		
		this.context = context;
		this.sessionInfo = sessionInfo;
		this.replyHandler = replyHandler;
		this.service = service;
		this.successWhat = successWhat;
		this.failWhat = failWhat;
		this.portList = service.getPort_list();
		this.callback = callback;
		
		// 只取第一个端口段
		if (portList.indexOf('|') > 0) 
		{
			portList = portList.substring(0,portList.indexOf('|'));
		}
		
		openServerSocket();
	}

	private void openServerSocket() 
	{			
		Log.i("ProxyProc", "init Local server socket!");
		if (serverSocket != null) {
			try {
				Log.d("ProxyProc", "closing used serverSocket!");
				serverSocket.close();
				serverSocket = null;
			} catch (Exception e) {
				Log.e("ProxyProc", "close used serversocket Error:" + e.toString());
			}
		}
		// 2 and 3 are the success and failure codes that ProxyHandler's switch expects for the
		// server socket.
		ServerSocketThread socketThread = new ServerSocketThread(handler,
				2,
				3, 0);
		socketThread.start();
	}

	public int getLocalPort() {
		return localPort;
	}


	void requestSslSocket(Socket socket) {
		Log.d("ProxyProc", " start Get Ssl socket!");
		// Ticket and user name come from the session and server details from the service. The
		// local client socket travels along so that ProxyHandler can relay it or close it.
		ProxyAccess access = new ProxyAccess();
		access.setLocalClient(socket);// 将客户端设置到请求上，用于后续的Socketproxy
		access.setTicket(sessionInfo.getKey());
		access.setUserName(sessionInfo.getMessage());
		access.setVersion(0);
		access.setExtflag(0);
		access.setServiceID(service.getId());
		access.setServerName(service.getServer_name());
		access.setServerIP(service.getIp_list());
		access.setPort(portList);
		access.setCompress(0);
		access.setCnt(0);
		// 0 and 1 are the success and failure codes that ProxyHandler handles for this request.
		ProxyThread proxyThread = new ProxyThread(handler,
				0, 1,
				sessionInfo.getUserName(), sessionInfo.getCode(), access);
		proxyThread.start();
	}

	public void stop() {
		Log.i("ProxyProc", "ProxyProc exit!");
		// Nothing is closed here; the accept loop exits only after its current accept returns.
		running = false;
	}

	void startAccepting() {
		AcceptThread acceptThread = new AcceptThread(this);
		acceptThread.start();
	}
}
