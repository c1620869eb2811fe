/*
 * Handles results from ProxyServer's worker threads on the thread whose Looper was current when
 * ProxyServer was built. Codes 2 and 3 report the local server socket opening or failing, matching
 * ServerSocketThread's arguments. Codes 0 and 1 report the proxy request for one accepted client
 * succeeding or failing, matching ProxyThread's arguments. Socket outcomes are forwarded to
 * replyHandler with successWhat or failWhat.
 */
package com.welvobex.lanrira.sdk.relay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvobex.lanrira.sdk.db.FlowDatabase;
import com.welvobex.lanrira.sdk.model.ProxyAccess;

import java.net.ServerSocket;

class ProxyHandler extends Handler 
{
	final ProxyServer server;
	
	ProxyHandler(ProxyServer server) {
		this.server = server;		
	}
	
	@Override
	public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
			{
				Log.i("ProxyProc", "Get Local Socket fail, ProxyProc exit!");
				server.replyHandler.sendEmptyMessage(server.failWhat);
								
				break;
			}
			case 2:
			{
				// arg1 carries the bound local port, which getLocalPort then returns.
				server.serverSocket = (ServerSocket) msg.obj;
				server.localPort = msg.arg1;
				server.startAccepting();

				// 通知启动成功
				Message replyMsg = server.replyHandler.obtainMessage();
				replyMsg.obj = server;
				replyMsg.what = server.successWhat;
				
				server.replyHandler.sendMessage(replyMsg);
				
				break;
			}
			case 1:
			{
				// 获取SSLSocket失败

				Log.i("ProxyProc", "Get SSL Socket fail!");
				// The accepted local client has nothing to relay to, so it is closed.
				try {
					((ProxyAccess) msg.obj).getLocalClient().close();
				} catch (Exception e) {
					Log.e("ProxyProc", "close local client Error:" + e.toString());
				}
				break;
			}
			case 0: {
				// 获取SSL Socket成功
				ProxyAccess access = (ProxyAccess) msg.obj;
				// A nonzero result is only logged; the connection is still built, and its start
				// closes both sockets when the SSL socket is null or closed.
				if (access.getResult() != 0) {
					Log.i("ProxyProc", "proxy access result error!");
				}
				// 建立连接
				LocalProxyConnection connection = new LocalProxyConnection(
						access.getSslSocket(), access.getLocalClient(),
						new FlowDatabase(server.context), server.callback);
				connection.start();
				break;
			}
			default:
				break;
			}
		}	
}
