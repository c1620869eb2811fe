/*
 * Runs the certificate login through the VPN client as a chain of messages: each success code
 * starts the next call and each failure code shows a toast. The order is serial number (0) to load
 * the certificate, encrypted serial (2) to log in, and session ticket (4) to request user data.
 * Then the service list (8) starts a VPN connection on the first service, and proxy ready (10)
 * saves the local port and posts the serial number to /LoginCa. That reply goes to
 * AuthResponseHandler. Each step stores its result on the dialog for the later steps to read.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvobex.lanrira.sdk.model.ServiceExt;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoginHandler extends Handler {
    final LoginDialog dialog;

    LoginHandler(LoginDialog loginDialog) {
        dialog = loginDialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The serial number replaces logTag's default and is sent again later to the login
                // call and as the SerialNo field.
                dialog.logTag = (String) msg.obj;
                Log.d("AUDIOVPNMESSAGE", "音频卡序列号=" + dialog.logTag);
                //保存音频序列号
                dialog.vpnClient.loadCertificate(dialog.logTag, dialog.handler, 2, 3);
                break;
            case 1:
                Log.d("AUDIOVPNMESSAGE", "获取U盾序列号失败！");
                AppUtils.showToast(dialog.context, "应用代理端口创建失败---获取U盾序列号失败！");
                break;
            case 3:
                Log.d("AUDIOVPNMESSAGE", "U盾登陆签名失败！");
                AppUtils.showToast(dialog.context, "应用代理端口创建失败---U盾登陆签名失败！");
                break;
            case 2:
                dialog.encryptedSerialNo = (String) msg.obj;
                Log.d("AUDIOVPNMESSAGE", "音频卡序列号加密后=" + dialog.encryptedSerialNo);
                //使用加密后的序列号来进行登录
                dialog.vpnClient.login(dialog.handler, 4, 5,
                        dialog.utils.getVpnServerIp((Activity) dialog.context),
                        Integer.parseInt(dialog.utils.getVpnServerPort((Activity) dialog.context)),
                        dialog.logTag, dialog.encryptedSerialNo);
                break;
            case 4:
                Log.d("AUDIOVPNMESSAGE", "登陆成功！");
                dialog.loginTicket = (com.welvobex.lanrira.sdk.tool.SessionInfo) msg.obj;
                Log.d("AUDIOVPNMESSAGE",
                        "登陆成功!" +
                                "\r\nIP:" + dialog.loginTicket.getUserName() +
                                "\r\nPort:" + dialog.loginTicket.getCode() +
                                "\r\nUserName:" + dialog.loginTicket.getMessage() + "\r\n");
                // The result comes back as 8 with the service list or 9 on failure.
                dialog.vpnClient.requestUserData(dialog.handler, 8, 9, dialog.loginTicket);
                break;
            case 5:
                Log.d("AUDIOVPNMESSAGE", "登陆失败！");
                AppUtils.showToast(dialog.context, "应用代理端口创建失败---登陆失败！");
                break;
            // Codes 6 and 7 are only logged.
            case 6:
                String rel = (String) msg.obj;
                Log.d("AUDIOVPNMESSAGE", "TransSign rel=" + rel);
                break;
            case 7:
                String tcode = (String) msg.obj;
                Log.d("AUDIOVPNMESSAGE", "TransSign fail! code:" + tcode);
                break;
            case 8:
                // Unchecked cast: msg.obj must be a List of ServiceExt.
                dialog.services = (List<ServiceExt>) msg.obj;

                if (dialog.services != null && !dialog.services.isEmpty()) {
                    for (int i = 0; i < dialog.services.size(); i++) {
                        Log.d("AUDIOVPNMESSAGE", "第" + i + "个ServiceName : " + dialog.services.get(i).getService_name());
                    }

                    //使用第一个服务
                    dialog.localProxy = dialog.vpnClient.startVpnConnection(dialog.handler, 10, 11, dialog.services.get(0), dialog.loginTicket);
                } else {
                    Log.d("AUDIOVPNMESSAGE", "没有可用服务！");
                    AppUtils.showToast(dialog.context, "应用代理端口创建失败---没有可用服务！");
                }
                break;
            case 9:
                Log.d("AUDIOVPNMESSAGE", "获取服务列表失败！");
                AppUtils.showToast(dialog.context, "应用代理端口创建失败---获取服务列表失败");
                break;
            case 11:
                Log.d("AUDIOVPNMESSAGE", "创建VPN本地代理端口失败！");
                AppUtils.showToast(dialog.context, "应用代理端口创建失败---创建VPN本地代理端口失败！");
                break;
            case 10:
                Log.d("AUDIOVPNMESSAGE", "应用代理端口创建成功！");
                // progressDialog must already exist on the dialog; it is closed before the login
                // request and not shown again.
                dialog.progressDialog.dismiss();
                AppUtils.showToast(dialog.context, "应用代理端口创建成功！");

                dialog.localProxyPort = dialog.localProxy.getLocalPort();
                Log.i("AUDIOVPNMESSAGE", "createAndRunProxy success! localproxy port=" + dialog.localProxyPort);
                String proxyPort = String.valueOf(dialog.localProxyPort);

                // The port is saved as text; for example, 8123 becomes "8123".
                dialog.utils.saveProxyPort(proxyPort, (Activity) dialog.context);

                String serverurl = dialog.utils.getServerUrl((Activity) dialog.context);
                String url = serverurl + "/LoginCa";
                // 发送登录请求
                System.out.println("访问URL：" + url);
                System.out.println("音频卡序列号：" + dialog.logTag);

                RequestParams params = new RequestParams();
                Map<String, String> map = new HashMap<String, String>();
                map.put("SerialNo", dialog.logTag);
                // The form carries one field, json, holding {"SerialNo": serial}, plus CA_BZ 8.
                params.put("json", org.json.simple.JSONValue.toJSONString(map));
                params.put("CA_BZ", "8");
                System.out.println("信息：" + params.toString());

                // Sent on the plain client, unlike the password login, which uses the redirect
                // client.
                HttpClientManager.getInstance().getHttpClient(dialog.context).post(url, params, new AuthResponseHandler(this));
                break;
            default:
                break;
        }
    }
}
