/*
 * Entry point of the SDK: each operation takes a Handler with a success and a failure message code
 * and passes them to the callback or new thread doing the work, so outcomes arrive later instead
 * of as return values. Device initialization and certificate loading use the sign provider fetched
 * once in the constructor, while user-data, login and logout requests are assembled here before
 * their thread starts.
 */
package com.welvobex.lanrira.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.welvobex.lanrira.sdk.model.HdAddress;
import com.welvobex.lanrira.sdk.model.LoginRequest;
import com.welvobex.lanrira.sdk.model.LogoutReqRsp;
import com.welvobex.lanrira.sdk.model.MacAddress;
import com.welvobex.lanrira.sdk.model.ServiceExt;
import com.welvobex.lanrira.sdk.model.UserDataRequest;
import com.welvobex.lanrira.sdk.relay.ProxyServer;
import com.welvobex.lanrira.sdk.thread.LoginThread;
import com.welvobex.lanrira.sdk.thread.LogoutThread;
import com.welvobex.lanrira.sdk.thread.UserDataThread;
import com.welvobex.lanrira.sdk.tool.DeviceInfo2;
import com.welvobex.lanrira.sdk.tool.SessionInfo;
import com.ukey.api.SignProvider;
import brivono.sign.SignManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class VpnClient {
	/**
	 * Replaced by each startVpnConnection call.
	 */
	private ProxyServer connection;//用于网络传输相关功能
	private Context context;
	private SignProvider deviceManager;//用于与客户端Mtoken相关的交互
	
	public VpnClient(Context context) {
		this.context = context;
		// This one provider instance serves both initDevice and loadCertificate.
		this.deviceManager = SignManager.getInstance(context);
		
	}

	/**
	 * 启动VPN连接
	 */
	public ProxyServer startVpnConnection(Handler handler, int successWhat,
			int failWhat, ServiceExt serviceExt, SessionInfo sessionInfo) {
		connection = new ProxyServer(context, serviceExt, sessionInfo, handler,
				successWhat, failWhat, null);
		// The new ProxyServer is kept in connection as well as returned.
		return connection;

	}
	/**
	 * 初始化设备
	 */
	public void initDevice(Handler handler, int successWhat, int failWhat){
		// DeviceCallback takes failWhat before successWhat, the reverse of this method's parameter
		// order.
		deviceManager.initialize(context, new DeviceCallback(handler, failWhat, successWhat));
	}

	/**
	 * 请求用户信息/验证用户信息
	 */
	public void requestUserData(Handler handler, int successWhat,
			int failWhat, final SessionInfo sessionInfo) {
		// Any exception while building the request, for example a null sessionInfo, is printed and
		// swallowed; no thread starts, so nothing reaches the Handler.
		try{
			UserDataRequest request = new UserDataRequest();
			request.setTicket(sessionInfo.getKey());
			request.setStringTicket(sessionInfo.getToken());
			request.setClient_os_type(91);
			// UserDataProtocol sends these two values as serverip and server_port, and the same
			// two are passed to the thread.
			request.setIpaddr(sessionInfo.getUserName());
			request.setPort(sessionInfo.getCode());
			// mac地址的个数
			request.setMac_hwaddr_count(1);		
			DeviceInfo2 deviceInfo2 = new DeviceInfo2();
			List<MacAddress> macList = new ArrayList<MacAddress>();
			MacAddress macAddress = new MacAddress();
			macAddress.setMac_addr(deviceInfo2.getMacAddress(context));		
			macList.add(macAddress);
			request.setMac_hwaddr_list(macList);	
			
			request.setHd_hwaddr_count(1);
			List<HdAddress> hdAddresseList = new ArrayList<HdAddress>();
			HdAddress hdAddress = new HdAddress();
			hdAddress.setHd_addr(deviceInfo2.getDeviceId2(context));
			hdAddresseList.add(hdAddress);
			request.setHd_hwaddr_list(hdAddresseList);
			
			
			UserDataThread thread = new UserDataThread(handler, successWhat,
						failWhat, sessionInfo.getUserName(), sessionInfo.getCode(), request);
			// The method returns as soon as the thread starts.
			thread.start();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	
	}
	/**
	 * 
	 * 登录vpn服务
	 * @param host 服务器地址
	 * @param port 服务器端口
	 */
	public void login(Handler handler, int successWhat,
			int failWhat,String host,int port,  String userName, String password) {
		
		LoginRequest request = new LoginRequest();
		request.setUsertype(2);					// 用户类型
		request.setAuther_id(99);				// 认证服务器ID
		request.setAuther_name("U盾认证服务器");	// 认证服务器名称
		request.setCredential_type(1);			// 登录凭证类型
		request.setIpaddr("127.0.0.1");			// 客户端的IP地址
		request.setInterface_port("client");		// 端口接口
		request.setAccessm(1);					// 登录的模式
		request.setLogin_desc("Mobile Client");	// 登录描述
		
		// host is both the thread's target and the vpn_ip field of the login JSON.
		request.setVpn_ip(host);
		// 账户信息
		request.setName(userName);				//用户名
		request.setPassword(password);
		
		// Each call starts its own thread and returns at once.
		LoginThread thread = new LoginThread(handler, successWhat, failWhat, host,port, request);
		thread.start();
	}
	
	/**
	 * 加载指定的证书
	 * @param certName		证书名称
	 */
	public void loadCertificate(String certName, Handler handler, int successWhat,
			int failWhat){
		
		// Same reversed code order as initDevice; the signature reaches the Handler as
		// Message.obj.
		deviceManager.sign(context, certName, new CertificateCallback(handler, failWhat, successWhat));
		
	}
	/**
	 * 登出连接
	 */
	public void logout(Handler handler, int successWhat,
			int failWhat, final SessionInfo sessionInfo){
		LogoutReqRsp request = new LogoutReqRsp();
		request.setStringTicket(sessionInfo.getToken());
		// LogoutProtocol sends this 0 as hostcheck_result.
		request.setErrno(0);
		// As in requestUserData, getUserName and getCode fill the address and port slots.
		LogoutThread thread= new LogoutThread(handler, successWhat, failWhat, sessionInfo.getUserName(), sessionInfo.getCode(), request);
		thread.start();
	}


	
}
