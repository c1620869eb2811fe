/*
 * Runs a login to the VPN gateway off the calling thread and then either launches the client
 * binary or reports a failure. Login, then resource fetch, then a read of the gateway's result
 * file decide the outcome in that order. Each failure is sent through client.sendStatus as a
 * Bundle holding vpnerror and vpnstatus "0", and sets client.connecting to false. A resource fetch
 * failure, or a ResNum of zero, also starts a VpnRestartThread.
 */
package app.lanrira.auth;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

class VpnLoginThread extends Thread{
	final LanriRaClient client;
	VpnLoginThread(final LanriRaClient client){
		this.client = client;
	}
	public void run(){
		try{
			// A zero return is not enough on its own: the login result's errorInfo is checked on
			// both branches below.
			int ret=client.login();//登录到SSLVPN网关
			VpnConfig vc=VpnConfig.getInstance();
			String iniName=null;
			LoginResult lr=vc.getLoginResult();
			if(ret!=0){
				if(lr.errorInfo.length()>0){
					// The parsed code 40077 is reported as "10". Any other code has 40000 taken
					// off, so 40012 is sent as "12".
					int status = client.parseErrorCode(lr.errorInfo);
					if(status == 40077){
                           client.connecting=false;
					Thread.sleep(1000);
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
						client.connecting=false;
					Thread.sleep(1000);
					Bundle bundle=new Bundle();
					client.vpnError=(status-40000)+"";//登录sslvpn失败
					client.vpnStatus="0";
					bundle.putString("vpnerror", client.vpnError);
					bundle.putString("vpnstatus", client.vpnStatus);
					client.sendStatus(client.callback, client.callbackId,bundle);
					Log.e("SVSDKLib","VPN登陆失败");
					client.connecting=false;
					return;
					}
				}
			}
			else{
				// With ret zero, a non-empty errorInfo still ends the attempt, but here the parsed
				// code is sent unchanged, so 40012 stays "40012".
				if(lr.errorInfo.length()>0){
					int status = client.parseErrorCode(lr.errorInfo);
					client.connecting=false;
				Thread.sleep(1000);
				Bundle bundle=new Bundle();
				client.vpnError=status+"";//登录sslvpn失败
				client.vpnStatus="0";
				bundle.putString("vpnerror", client.vpnError);
				bundle.putString("vpnstatus", client.vpnStatus);
				client.sendStatus(client.callback, client.callbackId,bundle);
				Log.e("SVSDKLib","0000VPN登陆失败");
				client.connecting=false;
				return;
				}
			}
			// Reached only after a login with empty errorInfo. A nonzero code is sent as vpnError
			// and a restart thread is started.
			int res=client.fetchResources();//获取网关资源信息
			vc=VpnConfig.getInstance();
			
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
			}else{
				
				String retFileRoad=vc.getWorkDir()+"/svauthretfile";
				Log.d("SVSDKLib","开始复制文件");
				
				// The result file is read from the work directory. The copy, kept in the same
				// directory, does not feed ResNum.
				client.copyFile(retFileRoad, vc.getWorkDir()+"/lanrira/retfile");
				ConfigFileReader cfrs=new ConfigFileReader(retFileRoad);
				// ResNum is read from the "ret" section of the result file. Zero means no
				// resources: that branch logs and restarts without sending a status.
				int resnum=cfrs.getInt("ret", "ResNum");
				if(resnum!=0){
					iniName = client.binDir + "/" + client.binName;
					//等待客户端就绪
					while(!client.ready){
						Thread.sleep(100);
					}
					try {
						// The config is written before the binary at binDir/binName is executed.
						// An IOException from either step is logged and rethrown to the outer
						// catch.
						client.writeConfigFile();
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
			
		}catch(Exception e){
			// vpnError is not reset here, so the bundle carries whatever value was last stored on
			// the client. An interrupted sleep also lands here.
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
