/*
 * Sends one logout frame over a connected SSL socket: a tag and body-length header followed by
 * JSON holding the ticket and host check result. It then stores the reply's result code in the
 * caller's LogoutReqRsp and returns that same object, and the finally block closes the socket
 * whatever happens.
 */
package com.welvobex.lanrira.sdk.connect;

import android.util.Log;

import com.welvobex.lanrira.sdk.model.LogoutReqRsp;
import com.welvobex.lanrira.sdk.model.ValueHolder;
import com.welvobex.lanrira.sdk.tool.DateUtils;
import com.welvobex.lanrira.sdk.tool.PacketCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutProtocol {
	/**
	 * Returns null for a null socket; otherwise the caller's object is changed in place, its
	 * result set to -1 first, so it stays -1 if an exception stops parsing.
	 */
	public LogoutReqRsp logout(SSLSocket socket,LogoutReqRsp logoutReqRsp) throws IOException,
			JSONException {
		
		ValueHolder valueHolder = new ValueHolder();
		valueHolder.setLabel(DateUtils.today());
		
		logoutReqRsp.setResult(-1);

		PacketCodec codec = new PacketCodec();

		if (socket == null) {
			return null;
		}
		try {
		OutputStream os = socket.getOutputStream();
		InputStream is = socket.getInputStream();
		
		byte[] sendBuffer = new byte[1 * 1024]; // 发送数据报文缓冲区
		int writeLen = 0; // 数据包长度

		// 发送数据
		codec.writeInt(0x2000207, sendBuffer, 0);// 发送的是：LOGOUT,控制命令
		codec.writeInt(8, sendBuffer, 4);// 变长数据字符串长度

		JSONObject jobject = new JSONObject();
		jobject.put("ticket", logoutReqRsp.getStringTicket());// ticket
		jobject.put("hostcheck_result", logoutReqRsp.getErrno());// 主机检查结果

		writeLen = codec.writeJson(sendBuffer, 8, jobject);
		// Replaces the placeholder 8 with the JSON body length, writeLen minus the 8-byte header.
		codec.writeInt(writeLen - 8, sendBuffer, 4);

		os.write(sendBuffer, 0, writeLen);
		os.flush(); // 发送数据
		
		valueHolder.setIndex(writeLen);

		byte[] receiveBuffer = new byte[1024];
		// One read call fills the buffer; header and result are parsed from the bytes it returned.
		int len = is.read(receiveBuffer);
		if(len>0){
			valueHolder.setCount(len);
			}else{
				valueHolder.setCount(0);
			}
		if(logoutReqRsp.getFlowDB()!=null){
			logoutReqRsp.getFlowDB().recordFlow(valueHolder);
		}
		Log.d("Tag", Integer.toHexString(codec.readInt(receiveBuffer, 0)));
		Log.d("Len", String.valueOf(codec.readInt(receiveBuffer, 4)));
		int result = codec.readInt(receiveBuffer, 8);
		logoutReqRsp.setResult(result);
		Log.d("result", String.valueOf(result));

		if (result != 0) {
			if (os != null) {
				os.close();
			}
			if (is != null) {
				is.close();
			}
			if (socket != null) {
				socket.close();
			}
		} else {

			if (os != null) {
				os.close();
			}
			if (is != null) {
				is.close();
			}
			if (socket != null) {
				socket.close();
			}
		}
		} finally {
			socket.close();
		}

		return logoutReqRsp;
	}
}
