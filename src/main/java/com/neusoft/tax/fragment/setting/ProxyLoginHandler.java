/*
 * Runs the VPN login chain on the main thread: each message code is either a success that starts
 * the next request or a failure that resets the proxy setting. The steps run in order: serial
 * number (0/1), signed login string (2/3), login (4/5), service list (8/9) and local proxy
 * creation (10/11). Each request passes the fragment's downloadHandler together with the next pair
 * of codes. State moves through fields of the fragment, so loginPrefix must be set before code 0
 * arrives, and vpnTool must be set before code 8.
 */
package com.neusoft.tax.fragment.setting;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.ServiceExt;
import com.neusoft.tax.base.AppUtils;

import java.util.List;

/**
 * 处理VPN代理登陆
 */
class ProxyLoginHandler extends Handler
{
	/**
	 * Fragment whose dialog, switch, settings helper, VPN service and session fields the message
	 * cases read and write.
	 */
	final SettingTab1_0Fragment fragment;

	ProxyLoginHandler(SettingTab1_0Fragment settingTab1_0Fragment)
	{
		this.fragment=settingTab1_0Fragment;
	}

	@Override
	public void handleMessage(final Message msg)
	{
		switch (msg.what)
		{
			case 0: // 获取U盾序列号成功
			{
				// Appends the serial to the prefix kept on the fragment, and the extended prefix
				// is sent again with the signature in case 2; if code 0 arrives twice in one
				// attempt, the suffix is appended twice.
				fragment.loginPrefix+="|serialNo:"+(String) msg.obj;
				Log.d("AUDIOVPNMESSAGE", "LoginStr="+fragment.loginPrefix);
				// 请求登陆
				fragment.vpnService.loadCertificate(fragment.loginPrefix, fragment.downloadHandler, 2, 3);
				break;
			}
			case 1: // 获取U盾序列号失败
			{
				Log.d("AUDIOVPNMESSAGE", "获取U盾序列号失败！");
				// 隐藏login提示对话框
				fragment.updateDialog.dismiss();
				// 将开关置为关闭
				fragment.autoUpdateSwitch.setChecked(false);
				// Persists the disabled state so the stored setting matches the switch; the same
				// four reset steps recur in every failure branch below.
				fragment.utils.setProxyEnabled(false, fragment.getActivity());
				// 提示应用代理端口创建失败
				AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建失败---获取U盾序列号失败！");
				break;
			}
			case 2: // U盾登陆签名字串编码成功
			{
				// The signed string is sent with loginPrefix to the stored VPN address; the stored
				// port text goes through Integer.parseInt, so "8443" becomes 8443 while text with
				// letters or spaces throws NumberFormatException.
				fragment.pendingText = (String) msg.obj; // 保存登陆签名字串
				Log.d("AUDIOVPNMESSAGE", "mLoginSignStr="+fragment.pendingText);
				// 发送登陆签名
				fragment.vpnService.login(fragment.downloadHandler, 4, 5,
						fragment.utils.getVpnAddress(fragment.getActivity()), Integer.parseInt(fragment.utils
								.getVpnPort(fragment.getActivity())), fragment.loginPrefix, fragment.pendingText);
				break;
			}
			case 3: // U盾登陆签名失败
			{
				Log.d("AUDIOVPNMESSAGE", "U盾登陆签名失败！");
				// 隐藏login提示对话框
				fragment.updateDialog.dismiss();
				// 将开关置为关闭
				fragment.autoUpdateSwitch.setChecked(false);
				fragment.utils.setProxyEnabled(false, fragment.getActivity());
				// 提示应用代理端口创建失败
				AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建失败---U盾登陆签名失败！");
				break;
			}
			case 4: // 登陆成功
			{
				Log.d("AUDIOVPNMESSAGE", "登陆成功！");
				// The session returned by login is kept on the fragment and passed both to the
				// service-list request and, in case 8, to startVpnConnection.
				fragment.vpnTool = (com.welvobex.lanrira.sdk.tool.SessionInfo) msg.obj; // 保存登陆返回信息
				Log.d("AUDIOVPNMESSAGE", "Login Ticket="+fragment.vpnTool.getToken());
				Log.d("AUDIOVPNMESSAGE", "登陆成功!\r\n" + "Ticket:" + fragment.vpnTool.getToken() + "\r\n" + "IP:"
						+ fragment.vpnTool.getUserName() + "\r\n" + "Port:" + fragment.vpnTool.getCode() + "\r\n"
						+ "UserName:" + fragment.vpnTool.getMessage() + "\r\n");
				// 获取服务列表
				fragment.vpnService.requestUserData(fragment.downloadHandler, 8, 9, fragment.vpnTool);
				break;
			}
			case 5: // 登陆失败
			{
				Log.d("AUDIOVPNMESSAGE", "登陆失败！");
				// 隐藏login提示对话框
				fragment.updateDialog.dismiss();
				// 将开关置为关闭
				fragment.autoUpdateSwitch.setChecked(false);
				fragment.utils.setProxyEnabled(false, fragment.getActivity());
				// 提示应用代理端口创建失败
				AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建失败---登陆失败！");
				break;
			}
			// Codes 6 and 7 only log the reply; they change no state and start no request.
			case 6:
			{
				Log.d("AUDIOVPNMESSAGE", "TransSign rel=" + (String) msg.obj);
				break;
			}
			case 7:
			{
				Log.d("AUDIOVPNMESSAGE", "TransSign fail! code:" + (String) msg.obj);
				break;
			}
			case 8: {
				// 获取服务列表成功，创建代理
				fragment.serviceList = (List<ServiceExt>) msg.obj;
				// A null or empty list goes to the failure
				// branch.
				if (fragment.serviceList != null && !fragment.serviceList.isEmpty())
				{
					for (int i = 0; i < fragment.serviceList.size(); i++)
					{
						Log.d("AUDIOVPNMESSAGE", "第"+i+"个ServiceName : "
								+((ServiceExt) fragment.serviceList.get(i)).getService_name());
					}
					// Connects through the first service only; the others are just logged. The
					// returned client is kept so that case 10 can read its local port.
					fragment.vpnClient = fragment.vpnService.startVpnConnection(fragment.downloadHandler, 10, 11,
							(ServiceExt) fragment.serviceList.get(0), fragment.vpnTool);
				}
				else
				{
					Log.d("AUDIOVPNMESSAGE", "没有可用服务！");
					// 隐藏login提示对话框
					fragment.updateDialog.dismiss();
					// 将开关置为关闭
					fragment.autoUpdateSwitch.setChecked(false);
					fragment.utils.setProxyEnabled(false, fragment.getActivity());
					// 提示应用代理端口创建失败
					AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建失败---没有可用服务！");
				}
				break;
			}
			case 9: // 获取服务列表失败
			{
				Log.d("AUDIOVPNMESSAGE", "获取服务列表失败！");
				// 隐藏login提示对话框
				fragment.updateDialog.dismiss();
				// 将开关置为关闭
				fragment.autoUpdateSwitch.setChecked(false);
				fragment.utils.setProxyEnabled(false, fragment.getActivity());
				// 提示应用代理端口创建失败
				AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建失败---获取服务列表失败");
				break;
			}
			case 10: // 应用代理端口创建成功
			{
				Log.d("AUDIOVPNMESSAGE", "应用代理端口创建成功！");
				// 隐藏create代理对话框
				fragment.updateDialog.dismiss();
				// 将开关置为打开
				fragment.autoUpdateSwitch.setChecked(true);
				fragment.utils.setProxyEnabled(true, fragment.getActivity());
				AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建成功！");
				// Port of the client created in case 8, stored on the fragment and persisted as a
				// decimal string, e.g. 1080 becomes "1080".
				fragment.statusCode = fragment.vpnClient.getLocalPort();
				Log.i("AUDIOVPNMESSAGE", "createAndRunProxy success! localproxy port="+fragment.statusCode);
				fragment.utils.setLocalProxyPort(String.valueOf(fragment.statusCode), fragment.getActivity());
				break;
			}
			case 11: // 应用代理端口创建失败
			{
				Log.d("AUDIOVPNMESSAGE", "创建VPN本地代理端口失败！");
				// 隐藏create代理对话框
				fragment.updateDialog.dismiss();
				// 将开关置为关闭
				fragment.autoUpdateSwitch.setChecked(false);
				fragment.utils.setProxyEnabled(false, fragment.getActivity());
				// 提示应用代理端口创建失败
				AppUtils.showMessage(fragment.getActivity(), "应用代理端口创建失败---创建VPN本地代理端口失败！");
				break;
			}
		}
	}
}
