/*
 * Relays one accepted local client over one SSL connection. openStreams starts LocalRelayTask,
 * which wraps each client read in a frame through sendPacket. It also starts RemoteRelayTask,
 * which passes each SSL read to receivePacket to strip frames before writing to the client. Both
 * tasks share this object's streams and byte counters. Each task nulls the two streams it used and
 * calls cleanup, which closes a socket only once both of its streams are null and records the byte
 * counts when a FlowDatabase is set.
 */
package com.welvobex.lanrira.sdk.relay;

import android.util.Log;

import com.welvobex.lanrira.sdk.db.FlowDatabase;
import com.welvobex.lanrira.sdk.model.ValueHolder;
import com.welvobex.lanrira.sdk.tool.DateUtils;
import com.welvobex.lanrira.sdk.tool.PacketCodec;
import com.welvobex.lanrira.sdk.tool.UserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * 本地反向代理连接 LocalProxyConnection: 包括向代理服务送数据及从代理服务接收数据 当连接断开时，需要更新流量
 * 
 */

public class LocalProxyConnection {	
	
	SSLSocket sslSocket = null;

	private ServerSocket serverSocket = null;
	Socket clientSocket = null;
	private UserData userData = null;
	private FlowDatabase proxyConfig = null;

	private Thread localThread = null;
	private Thread remoteThread = null;
	/**
	 * upBytes is raised only by LocalRelayTask and downBytes only by RemoteRelayTask, each
	 * counting raw bytes read, before framing or unframing.
	 */
	int upBytes = 0;
	int downBytes = 0; // 两个方向的流量
	private int remoteLength = 0;
	private ProxyCallback listener = null;

	/**
	 * openStreams sets these streams and the relay tasks set them back to null when they end;
	 * cleanup reads those nulls to decide which socket to close.
	 */
	InputStream clientInput;
	OutputStream clientOutput;
	InputStream remoteInput;
	OutputStream remoteOutput;
	private static LocalProxyConnection current = null;

	public LocalProxyConnection(SSLSocket sslSocket, Socket client,FlowDatabase proxy, ProxyCallback callback) {
		this.sslSocket = sslSocket;
		clientSocket = client;
		proxyConfig = proxy;
		listener = callback;
	}

	/**
	 * 向远程代理服务发送请求数据
	 * 
	 * @param out
	 *            ：向远程代理服务发送数据的output数据流
	 * @param requestPackage
	 *            ：待发送的请求数据
	 * @param len
	 *            ：待发送的数据包长
	 */
	final void sendPacket(OutputStream out, byte[] requestPackage, int len) {

		PacketCodec ds = new PacketCodec();
		// A frame is a 12-byte header followed by the payload: tag 0x100000a, total length
		// including the header, and a zero word. For example, len 100 gives a 112-byte frame whose
		// length field is 112.
		byte[] sendPackData = new byte[len + 12];

		ds.writeInt(0x100000a, sendPackData, 0);
		ds.writeInt(len + 12, sendPackData, 4);
		ds.writeInt(0, sendPackData, 8);

		System.arraycopy(requestPackage, 0, sendPackData, 12, len);

		try {
			// If the SSL socket is null or not connected, the data is dropped with only a log
			// line. Write errors are logged, not thrown, so the caller keeps reading.
			if (sslSocket == null || !sslSocket.isConnected()) {
				Log.d("LocalProxy", "@@@@@@@@@@@@ sslSocket is null || sslSocket is OutputShutdown!");
			} else {
				out.write(sendPackData, 0, len + 12);
				out.flush();
			}
		} catch (Exception e) {
			Log.e("LocalProxy", "send Error xxx:" + e.toString());
		}
	}

	/**
	 * 接收远程代理服务发来的响应数据，并向本地反向代理客户端发送
	 * 
	 * @param out
	 * ：向本地反向代理客户端发送数据的output数据流
	 * @param responsePackage
	 *            远程代理服务接收到的数据
	 * @param len
	 *            ：远程代理服务接收到的数据包长
	 */
	final void receivePacket(OutputStream out, byte[] responsePackage, int len) {

		PacketCodec pc = new PacketCodec();

		// Reads that start with the frame tag are unframed; any other read is written to the
		// client unchanged.
		if (pc.readInt(responsePackage, 0) == 0x100000a) 
		{
			try {
				//根据协议头报文长度字段，确定协议报文长度								
				remoteLength = pc.readInt(responsePackage, 4);

				byte[] sendBytes;
				int next = 0;
				// The length field here counts the bytes after the 8-byte tag and length, so the
				// payload is remoteLength - 4 bytes starting at offset 12; a length of 4 or less
				// carries no payload.
				if (remoteLength <= 4) {
					Log.d("LocalProxy", "receive Remote Data too short,so return!");
					return;
				}
				else if (remoteLength == len - 8) {
					// send standard package
					sendBytes = new byte[remoteLength - 4];
					// Exact fit: for example, remoteLength 104 with len 112 copies the 100 payload
					// bytes.
					System.arraycopy(responsePackage, 12, sendBytes, 0, remoteLength - 4);
				} else if (len > remoteLength + 8) {
					// more than one frame in this read: send this frame, then handle the rest
					sendBytes = new byte[remoteLength - 4];
					// Bytes follow this frame: for example, remoteLength 104 with len 200 sends
					// 100 bytes, and the 88 bytes from offset 112 go to the recursive call below.
					System.arraycopy(responsePackage, 12, sendBytes, 0, remoteLength - 4);
					next = remoteLength + 8;
				} else {
					// len != remoteLen + 8
					// send more than standard package, so as all ,not only get
					// remoteLen data
					sendBytes = new byte[len - 12];
					// The read is shorter than the frame, so everything read after the header is
					// sent now.
					System.arraycopy(responsePackage, 12, sendBytes, 0, len - 12);
				}

				// write data to client
				
				if (clientSocket == null || clientSocket.isOutputShutdown()) {
					Log.d("LocalProxy", "clientSocket not ready!");					
				}
				else {
					out.write(sendBytes, 0, sendBytes.length);					
					out.flush();
				}

				if (next > 0) {
					// The leftover bytes move to the front of a new buffer so the recursive call
					// again finds a tag at offset 0; each extra frame in one read adds one level
					// of recursion.
					byte[] rest = new byte[responsePackage.length];
					System.arraycopy(responsePackage, next, rest, 0, len - next);
					receivePacket(out, rest, len - next);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("LocalProxy", "recv Error: tag is 0x100000a :" + e.toString());
			}
		} else {

			try {
				
				if (clientSocket == null || clientSocket.isOutputShutdown()) {
					Log.d("LocalProxy", "############# clientSocket is null || clientSocket is OutputShutdown");					
				}
				else {					
					out.write(responsePackage, 0, len);
					out.flush();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("LocalProxy", "recv Error: tag is not 0x100000a :" + e.toString());
			}
		}
	}

	/**
	 * 创建本地线程
	 * 
	 * @return Thread： 当在线程启动时，会向远程代理服务发送数据
	 */
	private Thread createLocalThread() {
		Thread t = new Thread(new LocalRelayTask(this));
		return t;
	}

	/**
	 * 创建远程线程
	 * 
	 * @return Thread：当在线程启动时，会接收远程代理服务发来的数据
	 */
	private Thread createRemoteThread() {
		Thread t = new Thread(new RemoteRelayTask(this));
		return t;
	}

	/**
	 * 清除代理服务连接 当关闭客户的连接时，同时关闭服务连接
	 */
	final void cleanup() {
		// The SSL socket closes only once both remote streams are null, that is, after both relay
		// tasks have run their teardown; the client socket follows the same rule.
		if (remoteInput == null && remoteOutput == null) {
			if (sslSocket.isConnected()) {
				try {
					sslSocket.close();					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		if (clientInput == null && clientOutput == null) {
			if (clientSocket.isConnected()) {
				try {					
					clientSocket.close();					
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
				
		// Flow is recorded on every cleanup call, using the totals at that moment and today's
		// date, with index holding upBytes and count holding downBytes.
		if (proxyConfig != null) 
		{
			ValueHolder flow = new ValueHolder();
			flow.setLabel(DateUtils.today());
			flow.setIndex(upBytes);
			flow.setCount(downBytes);
			proxyConfig.recordFlow(flow);
		}
		
	}
	
	/**
	 * 启动本地反向代理连接 初始化数据流，并启动本地线程和远程线程
	 */
	public void start() {		
		Log.d("LocalProxy", "start Local Proxy!");
		openStreams();				
	}

	// 打开socket的读写流
	public void openStreams() {
		try {
			// If either socket is null or closed, the other is closed and no relay task starts, so
			// cleanup and flow recording never run for this connection.
			if (clientSocket == null || clientSocket.isClosed()
					|| sslSocket == null || sslSocket.isClosed())
			{
				if(clientSocket!=null)
					clientSocket.close();
				
				if(sslSocket!=null)
					sslSocket.close();
				
			} 
			else 
			{
				// The 60-second read timeout makes a read on an idle side throw, which ends that
				// relay task.
				clientSocket.setSoTimeout(60000);
				clientInput = clientSocket.getInputStream();
				clientOutput = clientSocket.getOutputStream();

				sslSocket.setSoTimeout(60000);
				remoteInput = sslSocket.getInputStream();
				remoteOutput = sslSocket.getOutputStream();

				localThread = createLocalThread();
				remoteThread = createRemoteThread();
				// All four streams are set before either thread starts, so neither task sees them
				// null on entry.
				localThread.start();
				remoteThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
