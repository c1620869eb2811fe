/*
 * Performs one login exchange over an already connected SSL socket. The request is framed as two
 * ints, a tag and the body length, followed by a JSON body; the reply header's length tells how
 * much more to read, and a zero result code lets the reply's JSON fill a LoginResponse with ticket
 * and user fields. Bytes sent and received go to the request's flow recorder when one is set, and
 * the finally block closes the socket, so each socket carries one request.
 */
package com.welvobex.lanrira.sdk.connect;

import android.annotation.SuppressLint;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.LoginRequest;
import com.welvobex.lanrira.sdk.model.LoginResponse;
import com.welvobex.lanrira.sdk.model.ValueHolder;
import com.welvobex.lanrira.sdk.tool.DateUtils;
import com.welvobex.lanrira.sdk.tool.PacketCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseValueOf")
public class LoginProtocol {
	/**
	 * Returns null only for a null socket; otherwise returns a response holding the server's
	 * result code, or throws IOException or JSONException after the socket is closed.
	 */
	public LoginResponse login(SSLSocket socket, LoginRequest loginRequest, String ip, int port)
			throws IOException, JSONException {

		ValueHolder valueHolder = new ValueHolder();
		valueHolder.setLabel(DateUtils.today());

		// Pre-filled so that a non-zero reply still returns the auth server id and name taken from
		// the request.
		LoginResponse loginResponse = new LoginResponse();
		loginResponse.setResult(-1);
		loginResponse.setAuther_id(loginRequest.getAuther_id());
		loginResponse.setAuther_name(loginRequest.getAuther_name());

		PacketCodec codec = new PacketCodec();

		if (socket == null) {
			return null;
		}
		
		try {
		OutputStream os = socket.getOutputStream();
		InputStream is = socket.getInputStream();
		byte[] sendBuffer = new byte[5 * 1024]; // 发送数据报文缓冲区
		
		// 发送数据
		codec.writeInt(33554947, sendBuffer, 0);
		// Placeholder length; it is overwritten once the JSON size is known.
		codec.writeInt(12, sendBuffer, 4);

		JSONObject jobject = new JSONObject();
		jobject.put("usertype", loginRequest.getUsertype());// 用户类型
		jobject.put("authserid", loginRequest.getAuther_id());// 认证服务器ID
		jobject.put("name", loginRequest.getName());
		jobject.put("credtype", loginRequest.getCredential_type());
		jobject.put("passwd", loginRequest.getPassword());
		jobject.put("certpath", loginRequest.getCertpath());
		jobject.put("cli_ip", loginRequest.getIpaddr());
		jobject.put("cli_inf", loginRequest.getInterface_port());
		jobject.put("accessm", loginRequest.getAccessm());		
		jobject.put("logindesc", loginRequest.getLogin_desc());
		jobject.put("vpn_ip", loginRequest.getVpn_ip());

		// writeLen serves as the frame's total size, so the body length stored at offset 4 is
		// writeLen - 8: a 300-byte JSON body gives 308 and 300.
		int writeLen = codec.writeJson(sendBuffer, 8, jobject);
		codec.writeInt(writeLen - 8, sendBuffer, 4);
		
		os.write(sendBuffer, 0, writeLen);
		os.flush(); // 发送数据

		// Index holds the bytes sent and count the bytes received, for the flow record.
		valueHolder.setIndex(writeLen);

		byte[] receiveBuffer = new byte[1024];
		// The 8-byte header is read first, then the body it announces; the buffer grows when the
		// reply is longer than 1 KB.
		int len = readFully(is, receiveBuffer, 0, 8);
		// A length field of 2000 gives total 2008, so the 1 KB buffer is replaced by a 2008-byte
		// copy holding the 8 header bytes.
		int total = 8 + codec.readInt(receiveBuffer, 4);
		if (total > receiveBuffer.length) {
			byte[] larger = new byte[total];
			System.arraycopy(receiveBuffer, 0, larger, 0, len);
			receiveBuffer = larger;
		}
		// readFully returns exactly the count asked or throws, so len now equals total for any
		// non-negative length field.
		len += readFully(is, receiveBuffer, len, total - len);
		if (len > 0) {
			valueHolder.setCount(len);
		} else {
			valueHolder.setCount(0);
		}

		if (loginRequest.getFlowDB() != null) {
			loginRequest.getFlowDB().recordFlow(valueHolder);

		}

		Log.d("Tag", Integer.toHexString(codec.readInt(receiveBuffer, 0)));
		Log.d("Len", String.valueOf(codec.readInt(receiveBuffer, 4)));
		// The result is the first int after the header; only 0 leads to parsing the JSON that
		// starts at offset 12.
		int result = codec.readInt(receiveBuffer, 8);
		Log.d("result", String.valueOf(result));
		loginResponse.setResult(result);

		if (result == 0) {
			// 读取json
			JSONObject jsonObject = codec.readJson(receiveBuffer, 12);
			String ticket = jsonObject.getString("ticket"); 
			 /*将十六进制ticket转换为字节*/    
		    byte stoken[] = new byte[32];  
		    int j=0;
		    for(int i=0; i<ticket.length();  ) {
		        try {  
		        	int item=Integer.parseInt(ticket.substring(i,i+2),16);  
		            stoken[j++]=(new Integer(item)).byteValue();      
		        } catch(NumberFormatException e){
		        	Log.e("sslvpnlog", "Error:"+e.toString());
		        	e.printStackTrace();
		        } 
		        i=i+2;
		    }
		    
			loginResponse.setTicket(stoken); // 登录ticket
			loginResponse.setStringTicket(ticket);
			// getInt and getString throw JSONException if any of these fields is absent, aborting
			// the login; the socket is still closed.
			loginResponse.setIf_login_repeat(jsonObject.getInt("repeat")); // 是否重复登录
			loginResponse.setUser_name(jsonObject.getString("username")); // 用户名
			loginResponse.setUser_id(jsonObject.getInt("userid")); // 用户ID
			loginResponse.setIpaddr(jsonObject.getString("cli_ip")); // IP地址
			loginResponse.setLogin_time(jsonObject.getString("login_time")); // 登录时间
			loginResponse.setUser_timeout(jsonObject.getInt("expires")); // 超时时间
			loginResponse.setAdmin_role(jsonObject.getInt("adminrole")); // 管理员角色
			loginResponse.setFinger(jsonObject.getString("cert_finger")); // 证书指纹
			loginResponse.setIf_NC(jsonObject.getInt("nc_flag")); // 是否NC用户
			loginResponse.setCred_type(jsonObject.getInt("credtype"));//登录凭证 
			loginResponse.setCellPhone(jsonObject.getString("user_cellphone"));//用户手机号
			loginResponse.setLang(jsonObject.getInt("lang"));   
			loginResponse.setTransname(jsonObject.getString("user_transname"));   
			loginResponse.setTranspasswd(jsonObject.getString("user_pass"));   
			
			loginResponse.setIp(ip);
			loginResponse.setPort(port);
			
			loginResponse.setIp(ip);
			loginResponse.setPort(port);
			
			// These closes repeat in the finally block; closing an already closed socket has no
			// effect.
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
			// Runs even when reading or JSON parsing throws, so the socket is closed before the
			// exception leaves the method.
			socket.close();
		}
	
		return loginResponse;
	}

	/**
	 * Loops because one read may return fewer bytes than asked; returns count, or throws if the
	 * stream ends first, so no caller parses a short frame. A count of 0 or less returns 0 at
	 * once.
	 */
	private static int readFully(InputStream is, byte[] buffer, int offset, int count) throws IOException {
		int done = 0;
		while (done < count) {
			int n = is.read(buffer, offset + done, count - done);
			if (n < 0) {
				throw new IOException("Connection closed before the reply was complete");
			}
			done += n;
		}
		return done;
	}
}
