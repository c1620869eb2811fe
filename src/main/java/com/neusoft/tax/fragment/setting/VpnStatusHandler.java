/*
 * Turns VPN status messages into changes on the owning settings fragment: its push switch, its
 * stored VPN state and toasts. A message with what 100 carries a Bundle of status and error
 * strings. Status "6" saves the local port for the configured resource and switches the VPN on,
 * while "0", "200" or a nonzero error switch it off. A message with what 101 only shows toasts and
 * leaves the switch and stored state unchanged.
 */
package com.neusoft.tax.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.lanrira.auth.LanriRaClient;

import com.neusoft.tax.R;

class VpnStatusHandler extends Handler {
	/**
	 * Fragment whose pushSwitch and utils every branch reads or updates; held for the handler's
	 * lifetime.
	 */
	final SettingTab1_0Fragment fragment;
	
	VpnStatusHandler(SettingTab1_0Fragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int resultCode = msg.what;
		Bundle data = (Bundle) msg.obj;
		
		switch (msg.what) {
		// Carries a Bundle with "vpnstatus" and "vpnerror" strings; other message types are
		// ignored.
		case 100:
			if (data != null) {
				String vpnstatus = data.getString("vpnstatus");
				String errorcode = data.getString("vpnerror");
				System.out.println("状态：" + vpnstatus);

				// The status checks and the error check are separate ifs, so a nonzero error is
				// still handled after any status.
				if (vpnstatus.equalsIgnoreCase("0")) {
					fragment.pushSwitch.setChecked(false);
					fragment.utils.setVpnEnabled(false,fragment.getActivity());
				}

				if (vpnstatus.equalsIgnoreCase("6")) {
					ArrayList<HashMap<String, String>> arrl = LanriRaClient
							.getInstance().getResourceList();
					// Each resource whose "resip" equals the stored resource IP has its
					// "reslocalport" saved, so if several match, the last one in the list wins.
					for (int i = 0; i < arrl.size(); i++) {
						HashMap<String, String> data_map = new HashMap<String, String>();
						Map<String, String> data_mapptr = (Map<String, String>) arrl
								.get(i);
						if(fragment.utils.getVpnResourceIp(fragment.getActivity()).equals((String) data_mapptr.get("resip"))){
							String localport = (String) data_mapptr.get("reslocalport");
							System.out.println("获取到的动态端口为："+localport);
							fragment.utils.setVpnLocalPort(localport,fragment.getActivity());
						}
										
					}
					Log.i("VPNMESSAGE", "VPN库消息通知：VPN隧道建立成功");
					Toast.makeText(fragment.getActivity(), "VPN库消息通知：VPN隧道建立成功",
							Toast.LENGTH_SHORT).show();
					// The switch and the stored flag are always set together, so the screen and
					// the saved state stay in step.
					fragment.pushSwitch.setChecked(true);
					fragment.utils.setVpnEnabled(true,fragment.getActivity());
				}

				if (vpnstatus.equalsIgnoreCase("200")) {
					Log.i("VPNMESSAGE", "VPN库消息通知：VPN隧道超时");
					Toast.makeText(fragment.getActivity(), "VPN库消息通知：VPN隧道超时",
							Toast.LENGTH_SHORT).show();
					fragment.pushSwitch.setChecked(false);
					fragment.utils.setVpnEnabled(false,fragment.getActivity());
				}

				if (!errorcode.equalsIgnoreCase("0")) {
					int vpnerror = 0;
					// Code "10" calls kickOtherUser on the client and switches the VPN off without
					// showing a toast.
					if (errorcode.equalsIgnoreCase("10")) {
						Log.i("VPNMESSAGE",
								"VPN库消息通知：VPN需要重新登陆，可提示用户进行选择是否踢出上一个用户，现在是强行踢出上一个用户");
						LanriRaClient.getInstance().kickOtherUser();
						fragment.pushSwitch.setChecked(false);
						fragment.utils.setVpnEnabled(false,fragment.getActivity());
					} else {
						// Maps the code to an offset from vpn_error_0, which needs those strings
						// to have consecutive ids. For example, 20 gives vpn_error_0+19, 95 gives
						// vpn_error_0+92 and 255 gives vpn_error_0+116. Codes outside every range,
						// such as 17, 88 or 89, leave vpnerror at 0.
						int error = Integer.parseInt(errorcode);
						// map the VPN error code onto its string resource id; 0 means no message is available
						if (error < 17) {
							vpnerror = R.string.vpn_error_0+error;
						} else if (error < 88 && error > 17) {
							vpnerror = R.string.vpn_error_0+error-1;
						} else if (error < 96 && error > 89) {
							vpnerror = R.string.vpn_error_0+error-3;
						} else if (error < 118 && error > 105) {
							vpnerror = R.string.vpn_error_0+error-13;
						} else if (error < 124 && error > 118) {
							vpnerror = R.string.vpn_error_0+error-14;
						} else if (error == 125) {
							vpnerror = R.string.vpn_error_0+error-15;
						} else if (error == 130) {
							vpnerror = R.string.vpn_error_0+error-19;
						} else if (error == 133) {
							vpnerror = R.string.vpn_error_0+error-21;
						} else if (error < 138 && error > 134) {
							vpnerror = R.string.vpn_error_0+error-22;
						} else if (error == 255) {
							vpnerror = R.string.vpn_error_0+error-139;
						}
						// With no mapped string, the toast shows the code plus 40000, so code 17
						// appears as 40017.
						if (vpnerror == 0) {
							Toast.makeText(fragment.getActivity(),
									"VPN库消息通知：错误码为"
											+ (40000 + Integer
													.parseInt(errorcode)),
									Toast.LENGTH_SHORT).show();
							System.out.println("4");
							fragment.pushSwitch.setChecked(false);
							fragment.utils.setVpnEnabled(false,fragment.getActivity());
						} else {
							Toast.makeText(
									fragment.getActivity(),
									"VPN库消息通知："
											+ fragment.getString(vpnerror),
									Toast.LENGTH_SHORT).show();
							System.out.println("5");
							fragment.pushSwitch.setChecked(false);
							fragment.utils.setVpnEnabled(false,fragment.getActivity());
						}
					}
				}
			}
			break;
		// Shows toasts for a status of "6" or a nonzero error code but never touches the switch or
		// the stored VPN state.
		case 101:
			if (data != null) {
				String vpnstatus = data.getString("vpnstatus");
				String errorcode = data.getString("vpnerror");

				if (vpnstatus.equalsIgnoreCase("6")) {
					Log.i("VPNMESSAGE", "查询线程通知：VPN隧道建立成功");
					Toast.makeText(fragment.getActivity(), "查询线程通知：VPN隧道建立成功",
							Toast.LENGTH_SHORT).show();
				}
				if (!errorcode.equalsIgnoreCase("0")) {
					Toast.makeText(fragment.getActivity(), "查询线程通知：当前VPN错误为："+errorcode,
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
};
