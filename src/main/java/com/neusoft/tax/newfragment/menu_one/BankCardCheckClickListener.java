/*
 * Handles the bank-card check button of MenuOneTab3_ShiMingRenZheng. It validates the typed mobile
 * and card numbers, opens a WaitingDialog2 as the fragment's realNameHelper, and posts a
 * checkUnion request whose reply goes to BankCardCheckResponseHandler. The host activity must be a
 * MenuOneActivityFortz, because its model supplies two request fields and also receives the mobile
 * number.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class BankCardCheckClickListener implements View.OnClickListener {

    // region 字段

    final MenuOneTab3_ShiMingRenZheng fragment;

    // endregion

    // region 构造函数

    BankCardCheckClickListener(MenuOneTab3_ShiMingRenZheng fragment) {
        this.fragment = fragment;
    }

    // endregion

    @Override
    public void onClick(View view) {
        // 手机号码合法性验证
        String mobile = this.fragment.editText3.getText().toString();
        // Validation stops at the first failing field, shows a message and moves focus there, so
        // neither the dialog nor the request is created.
        if(!this.fragment.authHelper.isValidMobile(mobile)) {
            AppUtils.showMessage(this.fragment.context, "手机号不合法");
            this.fragment.editText3.requestFocus();
            return;
        }

        // 银行卡号非空验证
        String bankcard = this.fragment.editText4.getText().toString();
        // Only emptiness is checked here; a card number of any length or format is sent as typed.
        if(TextUtils.isEmpty(bankcard)) {
            AppUtils.showMessage(this.fragment.context, "银行卡号不可以为空");
            this.fragment.editText4.requestFocus();
            return;
        }

        // 等待对话框
        this.fragment.realNameHelper = new WaitingDialog2(this.fragment, this.fragment.getActivity(), R.style.MyDialog);
        this.fragment.realNameHelper.show();

        // 请求地址
        AppUtils appUtils = new AppUtils();
        String url = appUtils.getServerUrl(this.fragment.getActivity());
        url += "/wsbs/InteractionByMobileAction.do?method=checkUnion";
        Log.i("TAX", "url：" + url);

        RequestParams params = new RequestParams();

        Activity activity = this.fragment.getActivity();
        Map<String,String> data = new HashMap<String, String>();
        // XM and ZJHM come from the activity model's title and content.
        data.put("XM", ((MenuOneActivityFortz)activity).getMenuOneModel().getTitle());
        data.put("ZJHM", ((MenuOneActivityFortz)activity).getMenuOneModel().getContent());
        data.put("SJHM", mobile);
        // After the card number, the mobile number is also saved as the model's tip;
        // VerifyStepHandler later passes that tip on as sjhm.
        data.put("YHKH", bankcard);
        ((MenuOneActivityFortz)activity).getMenuOneModel().setTip(mobile);

        String json = JSONValue.toJSONString(data);
        // Only the length of the JSON is logged, not its contents.
        Log.i("TAX", "json length：" + json.length());
        try {
            // The JSON is URL-encoded before it becomes the single json parameter; UTF-8 is a
            // charset every Java platform must support, so the catch does not run in practice.
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("json", json);

        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        httpClientManager.getHttpClient(this.fragment.getActivity().getBaseContext())
                .post(url, params, new BankCardCheckResponseHandler(this));
    }

}
