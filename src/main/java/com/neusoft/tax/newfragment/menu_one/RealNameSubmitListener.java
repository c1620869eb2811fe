/*
 * Submit handler for MenuOneTabalirename_1Fragment. It checks the ID number in the host activity's
 * model, the name field's hint, a phone number and a user name, and stops at the first failure
 * with a message and focus. When all checks pass, it shows a WaitingDialog3 and stores the user
 * name and phone in the fragment's userInfo, which it hands to the activity. It then posts the
 * fields as URL-encoded JSON to the checkYzmAndValidateUser action, with RealNameSubmitHandler
 * handling the reply.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class RealNameSubmitListener implements View.OnClickListener {

    final MenuOneTabalirename_1Fragment fragment;

    RealNameSubmitListener(MenuOneTabalirename_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 判断数据的合法性
        if (!fragment.utils.isValidIdNumber(((MenuOneActivity) fragment.getActivity()).getMenuOneModel().getContent())) {
            AppUtils.showMessage(fragment.hostContext, "身份证不合法");
            fragment.idEdit.requestFocus();
        } else if (TextUtils.isEmpty(fragment.nameEdit.getHint())) {
            AppUtils.showMessage(fragment.hostContext, "姓名不可以为空");
            fragment.nameEdit.requestFocus();
        } else if (!fragment.utils.isValidPhone(fragment.passwordEdit.getText().toString())) {
            AppUtils.showMessage(fragment.hostContext, "手机号不合法");
            fragment.passwordEdit.requestFocus();
        } else if (!fragment.utils.isValidUserName(fragment.confirmPasswordEdit.getText().toString())) {
            AppUtils.showMessage(fragment.hostContext, " 用户名最短6位，请使用英文字母、数字或_。");
            fragment.confirmPasswordEdit.requestFocus();
        } else {
            // The dialog is created before the request because RealNameSubmitHandler and
            // ProgressMessageHandler2 reach it through fragment.countdownTimer. Showing it runs
            // onCreate, which starts the progress loop.
            fragment.countdownTimer = new WaitingDialog3(fragment,
                    fragment.getActivity(), R.style.MyDialog);
            fragment.countdownTimer.show();
            // 点击提交按钮的事件，要把数据传给服务器
            AppUtils appUtils = new AppUtils();
            // 获取到url请求的地址
            String url = appUtils.getServerUrl(fragment.getActivity());
            String httpUrl = url
                    + "/wsbs/InteractionByMobileAction.do?method=checkYzmAndValidateUser";
            Log.i("TAX", "url：" + httpUrl);
            // 封装传过去的数据

            RequestParams requestParams = new RequestParams();
            Map<String, Object> map = new HashMap<String, Object>();
            // 姓名
            map.put("XM", fragment.nameEdit.getHint());
            // 身份证
            map.put("ZJHM", ((MenuOneActivity) fragment.getActivity()).getMenuOneModel().getContent());
            // 手机号
            map.put("SJHM", fragment.passwordEdit.getText().toString());

            map.put("name", fragment.confirmPasswordEdit.getText().toString());
            // 传额外参数
            fragment.userInfo.setFlag(fragment.confirmPasswordEdit.getText().toString());
            fragment.userInfo.setTip(fragment.passwordEdit.getText().toString());
            ((MenuOneActivity) fragment.getActivity()).setMenuOneModel(fragment.userInfo);
            // 将Map转换成json
            String json = JSONValue.toJSONString(map);
            Log.i("TAX", "json length：" + json.length());
            try {
                // The JSON is URL-encoded here; for example, {"XM":"a"} becomes
                // %7B%22XM%22%3A%22a%22%7D.
                json = URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestParams.put("json", json);

            HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext())
                    .post(httpUrl, requestParams, new RealNameSubmitHandler(this));
        }
    }
}
