/*
 * Logs out off the caller's thread. It opens an SSL connection, runs LogoutProtocol.logout with
 * the request, and always posts one Message to the handler. On success the message has successWhat
 * and the returned LogoutReqRsp. On a connect or protocol error it has failWhat and a null obj.
 */
package com.welvobex.lanrira.sdk.thread;

import android.os.Handler;
import android.os.Message;

import com.welvobex.lanrira.sdk.model.LogoutReqRsp;
import com.welvobex.lanrira.sdk.connect.LogoutProtocol;
import com.welvobex.lanrira.sdk.connect.SslSocketConnector;

import javax.net.ssl.SSLSocket;

/*
 * 登出操作线程
 */
public class LogoutThread extends Thread {
	
	private int successWhat;
	private int failWhat;
	private String host;
	private int port;
	private LogoutReqRsp request;
	private Handler handler;
	
	public LogoutThread(Handler h, int s, int f, String host, int port, LogoutReqRsp request){
		this.handler = h;
		this.successWhat = s;
		this.failWhat = f;
		
		this.host = host;
		this.port = port;
		this.request = request;
	}
	
	@Override
	public void run(){
		Message msg = handler.obtainMessage();
		SSLSocket socket = null;
		try{
			SslSocketConnector connector = new SslSocketConnector();
			socket = connector.connect(host, port);
		}catch(Exception e)
		{
			e.printStackTrace();
			socket = null;
			msg.what = failWhat;
		}
		
		// The default is failure with a null obj. Only a logout that completes below replaces
		// both.
		msg.what = failWhat;
		msg.obj = null;
		if(socket != null){
			try{
				LogoutProtocol lp=new LogoutProtocol();
				LogoutReqRsp result = lp.logout(socket, request);
				
				msg.obj =  result;
				msg.what = successWhat;

			}catch(Exception e){
				e.printStackTrace();
				msg.what = failWhat;
			}			
		}
		// Unlike LoginThread, this sends the message even when the thread has been interrupted.
		handler.sendMessage(msg);
	}
}
