/*
 * Requests a verification code for MenuOneTab3_reset1Fragment. It posts an fsYzm request carrying
 * the mobile number held as userInfo's tip, plus SMZ_BJ "1", without checking any input, and hands
 * the reply to SendSmsCodeResponseHandler.
 */
package com.neusoft.tax.newfragment.menu_one;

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

class SendSmsCodeClickListener implements View.OnClickListener {

    // region 字段

    final MenuOneTab3_reset1Fragment fragment;

    // endregion

    // region 构造函数

    SendSmsCodeClickListener(MenuOneTab3_reset1Fragment fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onClick(View view) {
        // 请求地址
        AppUtils appUtils = new AppUtils();
        String url = appUtils.getServerUrl(this.fragment.getActivity());
        url += "/wsbs/InteractionByMobileAction.do?method=fsYzm";
        Log.i("TAX", "url：" + url);

        RequestParams params = new RequestParams();
        Map<String,String> data = new HashMap<String, String>();
        // The number comes from userInfo, not from a text field, so userInfo must be filled before
        // this click.
        data.put("SJHM",this.fragment.userInfo.getTip());
        data.put("SMZ_BJ", "1");

        // 发送请求信息
        String json = JSONValue.toJSONString(data);
        // Only the length of the JSON is logged.
        Log.i("TAX", "json length：" + json.length());
        try {
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("json", json);

        // The progress dialog goes into fragment.dialog, which the response handler dismisses on
        // both success and failure.
        this.fragment.dialog = this.fragment.authHelper.showProgressDialog(this.fragment.getActivity(), "", this.fragment.getResources().getString(R.string.prompt_message));

        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        httpClientManager.getHttpClient(this.fragment.getActivity().getBaseContext())
                .post(url, params, new SendSmsCodeResponseHandler(this));
    }
}
