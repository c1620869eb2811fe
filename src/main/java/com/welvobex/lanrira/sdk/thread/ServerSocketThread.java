/*
 * Binds a local ServerSocket on a port chosen by the system and reports it to the handler. On
 * success the message carries the socket in obj and its port in arg1, with what set to
 * successWhat. If binding fails, what is failWhat, obj is null and arg1 is left unset.
 */
package com.welvobex.lanrira.sdk.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.net.ServerSocket;

/*
 * 创建本地服务端口（系统分配端口）
 */
public class ServerSocketThread extends Thread {
	
	private int successWhat;
	private int failWhat;
	private int port;
	private Handler handler;
	
	public ServerSocketThread(Handler h, int s, int f, int port){
		this.handler = h;
		this.successWhat = s;
		this.failWhat = f;
		this.port = port;
	}
	
	@Override
	public void run(){
		Message msg = handler.obtainMessage();
		ServerSocket socket = null;
		int localport = -1;
		try{
			// Port 0 asks the system for any free port. getLocalPort then returns the port
			// actually bound, for example 45123.
			socket = new ServerSocket(0);
			localport = socket.getLocalPort();
			Log.d("sslvpnlog", "serversocket ues port is " + localport);
		}catch(Exception e)
		{
			Log.e("sslvpnlog", "create servercocket Error:" + e.toString());
			e.printStackTrace();
		}
		
		msg.what = failWhat;
		msg.obj = null;
		if(socket != null){
			msg.obj = socket;
			msg.what = successWhat;
			msg.arg1 = localport;
		}
		// The socket is not closed here, so whoever handles successWhat holds it open.
		handler.sendMessage(msg);
	}
}
