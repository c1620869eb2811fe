/*
 * Opens an SSL connection and runs ProxyHandshake.requestProxy for a ProxyAccess request, then
 * always posts one Message to the handler. On success, obj holds the handshake result and what is
 * successWhat. On failure, what is failWhat and obj stays the original request.
 */
package com.welvobex.lanrira.sdk.thread;

import android.os.Handler;
import android.os.Message;

import com.welvobex.lanrira.sdk.model.ProxyAccess;
import com.welvobex.lanrira.sdk.connect.ProxyHandshake;
import com.welvobex.lanrira.sdk.connect.SslSocketConnector;

import javax.net.ssl.SSLSocket;

/*
 * 代理方式连接后台（如：http,https）
 */
public class ProxyThread extends Thread {

	private int successWhat;
	private int failWhat;
	private String host;
	private int port;
	private ProxyAccess request;
	private Handler handler;
	
	public ProxyThread(Handler h, int s, int f, String host, int port, ProxyAccess request){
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
		
		msg.what = failWhat;
		// On failure obj is the request, so the handler can close its local client.
		msg.obj = request;
		if(socket != null){
			try{
				ProxyHandshake ph = new ProxyHandshake();
				// obj is replaced only when requestProxy returns. If it throws, obj is still the
				// request set above.
				msg.obj = ph.requestProxy(socket, request);
				msg.what = successWhat;

			}catch(Exception e){
				e.printStackTrace();
				msg.what = failWhat;
				try {
					// The socket is closed only when the handshake fails. After a successful
					// handshake it is left open here.
					socket.close();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}			
		}
		handler.sendMessage(msg);
	}
}
