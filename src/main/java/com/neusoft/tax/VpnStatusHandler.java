/*
 * Turns VPN status messages posted to the main thread into logs and toasts for the welcome
 * activity. Message code 100 comes from the login path. On status 6 it finds the configured
 * resource in the VPN client's resource list and saves that resource's dynamic local port into the
 * activity's config. On a nonzero error it either kicks the other session (error 10) or maps the
 * code to a string resource. Code 101, from the query path, only reports the status and the raw
 * error.
 */
package com.neusoft.tax;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.lanrira.auth.LanriRaClient;

import java.util.ArrayList;
import java.util.HashMap;

class VpnStatusHandler extends Handler{
	/**
	 * Activity whose config is read and updated, and which is the context for every toast.
	 */
	final WelcomeActivity act;
	VpnStatusHandler(WelcomeActivity act)
	{
		this.act=act;
	}
	@Override
	public void handleMessage(Message msg) {
		int iPID = msg.what;
		Bundle bundle = (Bundle) msg.obj;

		switch (msg.what) {
		case 100:// 普通连接登录线程返回的消息
			if (bundle != null) {
				// 消息结果分为两部分 vpnstatus vpnerror
				String vpnstatus = bundle.getString("vpnstatus");
				String vpnerror = bundle.getString("vpnerror");

				if (vpnstatus.equalsIgnoreCase("6")) {
					// Each entry is a map keyed by "resip" and "reslocalport". Every entry whose
					// resip equals the configured resource IP overwrites the stored local port, so
					// the last match wins.
					ArrayList<HashMap<String, String>> list=LanriRaClient.getInstance().getResourceList();
					for(int i=0;i<list.size();i++){
						HashMap<String, String> hashMap=new HashMap<String, String>();
						hashMap=list.get(i);
						if(act.config.getResourceIp(act).equals(hashMap.get("resip"))){
							String port=hashMap.get("reslocalport");
							System.out.println("获取到的动态端口为："+port);
							act.config.setLocalPort(port, act);
						}
					}
					Log.i("VPNMESSAGE", "VPN库消息通知：VPN隧道建立成功");
					Toast.makeText(act, "VPN库消息通知：VPN隧道建立成功", Toast.LENGTH_SHORT)
							.show();
				}
				if (vpnstatus.equalsIgnoreCase("200")) {
					Log.i("VPNMESSAGE", "VPN库消息通知：VPN隧道超时");
					Toast.makeText(act, "VPN库消息通知：VPN隧道超时", Toast.LENGTH_SHORT)
							.show();
				}
				// Error "0" means no error, and any other value is reported below.
				if (!vpnerror.equalsIgnoreCase("0")) {
					if (vpnerror.equalsIgnoreCase("10")) {
						Log.i("VPNMESSAGE", "VPN库消息通知：VPN需要重新登陆，可提示用户进行选择是否踢出上一个用户，现在是强行踢出上一个用户");
						LanriRaClient.getInstance().kickOtherUser();
					} else {
						// 将错误码映射为字符串资源id
						int iErrID = 0;
						int parseInt = Integer.parseInt(vpnerror);
						if (parseInt < 17) {
							iErrID = parseInt + R.string.vpn_error_0;
						} else if ((parseInt < 88) && (parseInt > 17)) {
							iErrID = parseInt + R.string.vpn_error_0 - 1;
						} else if ((parseInt < 96) && (parseInt > 89)) {
							iErrID = parseInt + R.string.vpn_error_0 - 3;
						} else if ((parseInt < 118) && (parseInt > 105)) {
							iErrID = parseInt + R.string.vpn_error_0 - 13;
						} else if ((parseInt < 124) && (parseInt > 118)) {
							iErrID = parseInt + R.string.vpn_error_0 - 14;
						} else if (parseInt == 125) {
							iErrID = parseInt + R.string.vpn_error_0 - 15;
						} else if (parseInt == 130) {
							iErrID = parseInt + R.string.vpn_error_0 - 19;
						} else if (parseInt == 133) {
							iErrID = parseInt + R.string.vpn_error_0 - 21;
						} else if ((parseInt < 138) && (parseInt > 134)) {
							iErrID = parseInt + R.string.vpn_error_0 - 22;
						} else if (parseInt == 255) {
							iErrID = parseInt + R.string.vpn_error_0 - 139;
						}

						// A code outside every range leaves the id at 0, so the raw code is shown
						// offset by 40000; for example, 17 becomes 40017.
						if (iErrID == 0) {
							Toast.makeText(act, "VPN库消息通知：错误码为"
									+ (40000 + Integer.parseInt(vpnerror)),
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(act, "VPN库消息通知："+act.getString(iErrID), Toast.LENGTH_SHORT)
									.show();
						}
					}
				}
			}
			break;
		case 101:// 普通查询线程返回的消息
			if (bundle != null) {
				// 消息结果分为两部分 vpnstatus vpnerror
				String vpnstatus = bundle.getString("vpnstatus");
				String vpnerror = bundle.getString("vpnerror");

				if (vpnstatus.equalsIgnoreCase("6")) {
					Log.i("VPNMESSAGE", "查询线程通知：VPN隧道建立成功");
					Toast.makeText(act, "查询线程通知：VPN隧道建立成功", Toast.LENGTH_SHORT)
							.show();
				}
				if (!vpnerror.equalsIgnoreCase("0")) {
					Toast.makeText(act, "查询线程通知：当前VPN错误为：" + vpnerror, Toast.LENGTH_SHORT)
							.show();
				}

			}
			break;
		}

		super.handleMessage(msg);
	}
}
