/*
 * Handles results posted by background pay or auth tasks on the handler's thread. Message 1
 * carries a payment result map and only shows a toast; message 2 carries an authorization result
 * map. A successful authorization puts the token URL in the fragment's requestUrl, shows a
 * progress dialog on the host MenuOneActivity and passes the auth code to fragment.sendAuthCode. A
 * failed one shows a toast and finishes the host activity.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.AuthResult;
import com.alipay.sdk.pay.demo.PayResult;
import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.util.HashMap;
import java.util.Map;

class MenuOneAuthHandler extends Handler {

    final MenuOneTabalirename_0Fragment fragment;

    MenuOneAuthHandler(MenuOneTabalirename_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the Map the task produced; the unchecked cast fails on anything
                // else.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(fragment.getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

                }
                break;
            case 2:
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus_1 = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus_1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    new AppUtils();
                    String url = new AppUtils().getServerUrl(fragment.getActivity());
                    String httpUrl = url + "/alipayQuickLogin?method=token";
                    // The full URL is left in the fragment's requestUrl field before sendAuthCode
                    // runs. For example, a server base X gives X/alipayQuickLogin?method=token.
                    fragment.requestUrl = httpUrl;
                    Map<String, String> map_result = new HashMap<String, String>();
                    // The request data is a single entry keyed auth_code.
                    map_result.put("auth_code", authResult.getAuthCode());
                    try {
                        // The progress dialog is stored on the activity's dialog field, which
                        // RealNameStatusHandler (built for this fragment type) dismisses when a
                        // reply arrives.
                        AppUtils app = new AppUtils();
                        ((MenuOneActivity) fragment.hostActivity).dialog = app.showProgressDialog(fragment.getActivity(), "",
                                fragment.getActivity().getResources().getString(R.string.ali_loading));
                        fragment.sendAuthCode(fragment.getActivity(), map_result);
                    } catch (Exception e) {
                        AppUtils.showMessage(fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
                        e.printStackTrace();
                    }
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(fragment.getActivity(), "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                            Toast.LENGTH_SHORT).show();
                    // 跳转到上一个页面
                    ((MenuOneActivity) fragment.hostActivity).finish();


                }
                break;
            default:
                break;
        }
    }
}
