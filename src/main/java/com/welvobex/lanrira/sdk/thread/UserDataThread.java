/*
 * Fetches user data off the caller's thread. It opens an SSL connection, sends the request through
 * UserDataProtocol.requestUserData, and always posts one Message to the handler. Only a response
 * whose result is 0 counts as success, and then obj holds its service_ext_list.
 */
package com.welvobex.lanrira.sdk.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.UserDataRequest;
import com.welvobex.lanrira.sdk.model.UserDataResponse;
import com.welvobex.lanrira.sdk.connect.SslSocketConnector;
import com.welvobex.lanrira.sdk.connect.UserDataProtocol;

import javax.net.ssl.SSLSocket;

/*
 * 获取用户数据
 */
public class UserDataThread extends Thread {
	
	private int successWhat;
	private int failWhat;
	private String host;
	private int port;
	private UserDataRequest request;
	private Handler handler;
	
	public UserDataThread(Handler h, int s, int f, String host, int port, UserDataRequest request){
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
		
		// The default is failure with a null obj. It stays that way on a connect error, a protocol
		// exception, or a non-zero result.
		msg.what = failWhat;
		msg.obj = null;
		
		if(socket != null){
			try{
				UserDataProtocol lp=new UserDataProtocol();
				UserDataResponse result = lp.requestUserData(socket, request);
				  
				// A non-zero result code sends the same failWhat with a null obj as a connection
				// failure, so the handler cannot tell the two apart.
				if (result.getResult() == 0){
					// obj carries only the extended service list, not the whole response.
					msg.obj = result.getService_ext_list();
					msg.what = successWhat;
				}
			}catch(Exception e){
				e.printStackTrace();
				Log.d("sslvpnlog", "send getuserdata fail!");
				msg.what = failWhat;
			}			
		}
		handler.sendMessage(msg);
	}
}
