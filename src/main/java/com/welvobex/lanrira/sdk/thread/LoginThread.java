/*
 * Logs in off the caller's thread. It opens an SSL connection, runs LoginProtocol.login, copies
 * the response into a SessionInfo, and posts one Message to the handler with what set to
 * successWhat or failWhat. If the thread has been interrupted by the end of run, no message is
 * sent.
 */
package com.welvobex.lanrira.sdk.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.LoginRequest;
import com.welvobex.lanrira.sdk.model.LoginResponse;
import com.welvobex.lanrira.sdk.connect.LoginProtocol;
import com.welvobex.lanrira.sdk.connect.SslSocketConnector;
import com.welvobex.lanrira.sdk.tool.SessionInfo;

import javax.net.ssl.SSLSocket;

/*
 * 登录操作线程
 */
public class LoginThread extends Thread {
	
	private int successWhat;
	private int failWhat;
	private String host;
	private int port;
	private LoginRequest request;
	private Handler handler;
	
	public LoginThread(Handler h, int s, int f, String host, int port, LoginRequest request){
		this.handler = h;
		this.successWhat = s;
		this.failWhat = f;
		this.host = host;
		this.port = port;
		this.request = request;
	}
	
	@Override
	public void run(){
		// The message comes from the handler's pool and already targets that handler.
		Message msg = handler.obtainMessage();
		SSLSocket socket = null;
		try{
			SslSocketConnector connector = new SslSocketConnector();
			
			socket = connector.connect(host, port);//创建连接
		}catch(Exception e)
		{
			e.printStackTrace();
			msg.what = failWhat;
		}
		
		// The default outcome is failure with a null obj. Only a login that completes below
		// changes it.
		msg.what = failWhat;
		msg.obj = null;
		if(socket != null){
			try{
				LoginProtocol lp=new LoginProtocol();
				LoginResponse loginResult = lp.login(socket, request, host, port);//登录
				//success
				SessionInfo session = new SessionInfo();
				// The receiver finds the response ticket under key, the string ticket under token,
				// the IP under userName, the port under code and the user name under message.
				session.setKey(loginResult.getTicket());
				session.setToken(loginResult.getStringTicket());	//设置token
				session.setUserName(loginResult.getIp());
				session.setCode(loginResult.getPort());
				session.setMessage(loginResult.getUser_name());
				
				msg.obj = session;
				msg.what = successWhat;

			}catch(Exception e){
				e.printStackTrace();
				msg.what = failWhat;
			}			
		}
		
		// An interrupted thread sends nothing, so the handler never hears how the login ended.
		if(this.isInterrupted()){
			Log.d("sslvpnlog", "user kill LoginThread");
		}else{
			handler.sendMessage(msg);
		}
	}
}
