/*
 * Resumes a VPN session from the current login state instead of logging in again, and then follows
 * the same resource and launch steps as the login thread. It reports through the same client
 * fields and sendStatus bundle. Unlike the login thread, it does not pause before reporting, does
 * not copy the result file, and does not wait for client.ready before launching.
 */
package app.lanrira.auth;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

class VpnStatusThread extends Thread{
	final LanriRaClient client;
	VpnStatusThread(final LanriRaClient client){
		this.client = client;
	}
	public void run(){
		try{
			// A nonzero value means the session is not logged in, and the login result's errorInfo
			// then picks the error code.
			int status=client.checkLoginStatus();//获取vpn登录状态
			if(status != 0){
				VpnConfig vc=VpnConfig.getInstance();
				LoginResult lr=vc.getLoginResult();
				if(lr.errorInfo.length()>0){
					int state = client.parseErrorCode(lr.errorInfo);
					// Only 40077 is reported as the parsed code, sent as "10". For any other code,
					// the nonzero value from checkLoginStatus is sent instead.
					if(state == 40077){
						client.connecting=false;
						Bundle bundle=new Bundle();
						client.vpnError="10";//登录sslvpn失败
						client.vpnStatus="0";
						bundle.putString("vpnerror", client.vpnError);
						bundle.putString("vpnstatus", client.vpnStatus);
						client.sendStatus(client.callback, client.callbackId,bundle);
						Log.e("SVSDKLib","VPN登陆失败");
						return;
					}
					else{
					Bundle bundle=new Bundle();
					client.vpnError=status+"";//登录sslvpn失败
					client.vpnStatus="0";
					bundle.putString("vpnerror", client.vpnError);
					bundle.putString("vpnstatus", client.vpnStatus);
					client.sendStatus(client.callback, client.callbackId,bundle);
					Log.e("SVSDKLib","VPN登陆失败");
					client.connecting=false;}
					// Returns on every path once errorInfo is non-empty, with connecting cleared.
					return;
				}else{
				// With empty errorInfo, the status value itself is sent as vpnError.
				Bundle bundle=new Bundle();
				client.vpnError=status+"";//登录sslvpn失败
				client.vpnStatus="0";
				bundle.putString("vpnerror", client.vpnError);
				bundle.putString("vpnstatus", client.vpnStatus);
				client.sendStatus(client.callback, client.callbackId,bundle);
				Log.e("SVSDKLib","VPN登陆失败");
				client.connecting=false;}
			}else{
				// Logged-in path: a nonzero resource code is reported and a restart thread is
				// started.
				int res=client.fetchResources();//获取网关资源信息
				if(res!=0){
					Bundle bundle=new Bundle();
					client.vpnError=res+"";//获取网关资源失败
					client.vpnStatus="0";
					bundle.putString("vpnerror", client.vpnError);
					bundle.putString("vpnstatus", client.vpnStatus);
					client.sendStatus(client.callback, client.callbackId,bundle);
					Log.e("SVSDKLib","VPN获取资源失败");
					new VpnRestartThread(client).start();
					client.connecting=false;
				}else {
				String iniName=null;
				VpnConfig vc=VpnConfig.getInstance();
				String retFileRoad=vc.getWorkDir()+"/svauthretfile";
				ConfigFileReader cfrs=new ConfigFileReader(retFileRoad);
				// A ResNum of zero logs and restarts without sending a status.
				int resnum=cfrs.getInt("ret", "ResNum");
				if(resnum!=0){
					iniName = client.binDir + "/" + client.binName;
					try {
						client.writeConfigFile();
						// Launched right after the config is written, with no check of
						// client.ready.
						Runtime.getRuntime().exec(iniName);
					} catch (IOException e) {
						Log.i("SVSDKLib", "writeConfigfile or run cmd err");
						throw e;
					}
				}else{
					Log.e("SVSDKLib","没有可用的VPN资源，请与管理员联系查看VPN的配置是否正确");
					client.connecting=false;
					new VpnRestartThread(client).start();
					}
				}
			}
		}catch(Exception e){
			// Only vpnStatus is reset, and vpnError keeps its last stored value.
			e.printStackTrace();
			client.connecting=false;
			Bundle bundle=new Bundle();
			client.vpnStatus="0";
			bundle.putString("vpnerror", client.vpnError);
			bundle.putString("vpnstatus", client.vpnStatus);
			client.sendStatus(client.callback, client.callbackId,bundle);
		}
	}
}
