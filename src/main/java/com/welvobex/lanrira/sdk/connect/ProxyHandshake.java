/*
 * Runs the proxy request over an SSL socket that is already open. It packs the ProxyAccess fields
 * into one request frame, writes it and reads one response. It then stores the result code, and
 * when that code is 0 it also stores the returned server IP, the port and the socket itself. A
 * read that returns nothing or a nonzero code closes the socket. A null socket returns null
 * instead of the ProxyAccess.
 */
package com.welvobex.lanrira.sdk.connect;

import android.util.Log;

import com.welvobex.lanrira.sdk.model.ProxyAccess;
import com.welvobex.lanrira.sdk.model.ValueHolder;
import com.welvobex.lanrira.sdk.tool.DateUtils;
import com.welvobex.lanrira.sdk.tool.DecodedString;
import com.welvobex.lanrira.sdk.tool.PacketCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocket;

/**
 *  RequestProxy: 请求代理
 *  @param sslSocket：连接服务的SSLSocket
 *  @param proxyAccess:包含具体的访问请求信息
 *   @return proxyAccess: 包含代理响应
 */
public class ProxyHandshake {

	public ProxyHandshake() 
	{}

	public ProxyAccess requestProxy(SSLSocket sslSocket,ProxyAccess proxyAccess) throws IOException {
		ValueHolder rxBuffer = new ValueHolder();
		rxBuffer.setLabel(DateUtils.today());
		PacketCodec ds = new PacketCodec();

		// Result stays -1 when the response read returns nothing, so callers can tell that apart
		// from a code sent by the server.
		proxyAccess.setResult(-1);//默认是失败的,如果成功再将成功结果返回
		
		if(sslSocket == null) {
			proxyAccess =null;
			return proxyAccess;  //返回失败
		}

		OutputStream sslOut = sslSocket.getOutputStream();
		InputStream sslIn = sslSocket.getInputStream();

		int index = 0;
		byte[] buf = new byte[1024];
		
		//ProxyHead
		ds.writeInt(0x01000001, buf, index);
		index += 4;
		// The length field at offset 4 gets a placeholder here and is overwritten once the body
		// size is known.
		ds.writeInt(12, buf, index);
		index += 4;
		
		// Exactly 32 ticket bytes are copied; a shorter ticket makes arraycopy throw.
		System.arraycopy(proxyAccess.getTicket(), 0, buf, index, 32);
		index += 32;

		// writeString returns the offset just after the written string, so index is taken from it
		// rather than advanced by a fixed step.
		index = ds.writeString(buf, index, proxyAccess.getUserName());
		ds.writeInt(proxyAccess.getVersion(), buf, index);
		index += 4;
		ds.writeInt(proxyAccess.getExtflag(), buf, index);
		index += 4;
		ds.writeInt(proxyAccess.getServiceID(), buf, index);
		index += 4;
		index = ds.writeString(buf, index, proxyAccess.getServerName());
		index = ds.writeString(buf, index, proxyAccess.getServerIP());
		index = ds.writeString(buf, index, proxyAccess.getPort());
		ds.writeInt(proxyAccess.getCompress(), buf, index);
		index += 4;
		ds.writeInt(proxyAccess.getCnt(), buf, index);
		index += 4;

		// The length counts every byte after the 8-byte tag and length header; for example, index
		// 120 writes 112.
		ds.writeInt(index - 8, buf, 4);

		//send proxy packet request

		sslOut.write(buf, 0, index);
		sslOut.flush();

		rxBuffer.setIndex(index);

		//receive proxy reponse
		byte[] rbuf = new byte[2048];

		// A single read is taken as the whole response, and at most 2048 bytes of it can be seen.
		index = sslIn.read(rbuf);

		if (index > 0) {
			rxBuffer.setCount(index);
		} else {
			rxBuffer.setCount(0);
			sslSocket.close();
			return proxyAccess;
		}

		int pTag = ds.readInt(rbuf, 0);
		Log.d("Tag", Integer.toHexString(pTag));

		int pLen = ds.readInt(rbuf, 4);
		Log.d("Len", String.valueOf(pLen));

		// The response holds the tag at 0, the length at 4 and the result code at 8; only the code
		// decides the branch below.
		int res =  ds.readInt(rbuf, 8);
		Log.d("result", String.valueOf(res));
		
		proxyAccess.setResult(res);
		
		if(res!=0){
			if (sslOut != null) {
				sslOut.close();
			}

			if (sslIn != null) {
				sslIn.close();
			}

			if (sslSocket != null) {
				sslSocket.close();
			}
		}else{
			//parse reponse
			int sIndex = 12;
			// On success the body after the 12-byte header holds the server IP string followed by
			// a 4-byte port.
			DecodedString ds1 = ds.readString(rbuf, sIndex);
			proxyAccess.setResServerIP(ds1.getText());
			sIndex = ds1.getNextOffset();
			int resPort =  ds.readInt(rbuf, sIndex);
			proxyAccess.setResPort(resPort);
			sIndex += 4;
			
			// The open socket is handed on through proxyAccess, so the caller now has to close it.
			proxyAccess.setSslSocket(sslSocket);
		}
		
		return proxyAccess;
	}
}
