/*
 * Submit handler of MenuOneTab3_reset1Fragment. It checks the verification code and both password
 * fields, then posts a zrrZcSave request carrying the user's details, the new password and the
 * code. The progress dialog it opens is stored in fragment.dialog, where
 * ResetPasswordResponseHandler dismisses it on every outcome.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class ResetPasswordClickListener implements View.OnClickListener {

    // region 字段

    final MenuOneTab3_reset1Fragment fragment;

    // endregion

    // region 构造函数

    ResetPasswordClickListener(MenuOneTab3_reset1Fragment fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onClick(View view) {
        // 验证码合法性验证
        if(TextUtils.isEmpty(this.fragment.editText3.getText())) {
            // The checks run in a fixed order and stop at the first failure: empty code, either
            // password empty, weak password, then mismatch.
            AppUtils.showMessage(this.fragment.context, "验证码不可以为空");
            this.fragment.editText3.requestFocus();
            return;
        }

        //验证密码是否为空
        if (TextUtils.isEmpty(this.fragment.editText1.getText().toString())
                ||TextUtils.isEmpty(this.fragment.editText2.getText().toString())
                ){
            // Focus goes to editText1 even when only editText2 is empty.
            AppUtils.showMessage(this.fragment.context, "密码不可以为空");
            this.fragment.editText1.requestFocus();
            return;
        }
// 验证密码的强度
        String pass_word=this.fragment.editText1.getText().toString();
        // authHelper.isStrongPassword judges the first field only; the shown message asks for at
        // least 8 characters including upper case, lower case and a digit. Because strength is
        // checked first, a weak pair is reported as weak even when the two fields also differ.
        if(!this.fragment.authHelper.isStrongPassword(pass_word)){
            AppUtils.showMessage(this.fragment.context, "登录密码强度太弱，设置密码最短8位，必须包括大写字母、小写字母和数字！");
            this.fragment.editText1.requestFocus();
            return;
        }
        //验证两次密码是否一致
        if(!this.fragment.editText1.getText().toString().equals(this.fragment.editText2.getText().toString())) {
            AppUtils.showMessage(this.fragment.context, "两次密码不一样");
            this.fragment.editText1.requestFocus();
            return;
        }

        // 请求地址
        AppUtils appUtils = new AppUtils();
        String url = appUtils.getServerUrl(this.fragment.getActivity());
        url += "/wsbs/InteractionByMobileAction.do?method=zrrZcSave";
        Log.i("TAX", "url：" + url);

        RequestParams params = new RequestParams();
        Map<String,String> data = new HashMap<String, String>();
        // XM, ZJHM, ZH and SJHM come from userInfo's title, content, flag and tip; MM is the new
        // password and YZM the code from editText3. SMZ_BJ is always "1", the same value the SMS
        // request sends.
        data.put("XM",this.fragment.userInfo.getTitle());
        data.put("ZJHM",this.fragment.userInfo.getContent());
        data.put("ZH",this.fragment.userInfo.getFlag());
        data.put("MM",this.fragment.editText1.getText().toString());
        data.put("SJHM",this.fragment.userInfo.getTip());
        data.put("YZM",this.fragment.editText3.getText().toString());
        data.put("SMZ_BJ", "1");

        // 发送请求信息（含密码，不写入日志）
        String json = JSONValue.toJSONString(data);
        try {
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("json", json);

        // The dialog opens just before the post and must be in fragment.dialog before any reply
        // arrives.
        this.fragment.dialog = this.fragment.authHelper.showProgressDialog(this.fragment.getActivity(), "", this.fragment.getResources().getString(R.string.prompt_message));
        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        httpClientManager.getHttpClient(this.fragment.getActivity().getBaseContext())
                .post(url, params, new ResetPasswordResponseHandler(this));
    }

}
