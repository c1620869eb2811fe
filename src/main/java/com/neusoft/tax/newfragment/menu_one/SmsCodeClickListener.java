/*
 * Click handler on MenuOneTab1_0Fragment that requests a code from the fsYzm action. It validates
 * the phone, ID number and user name fields through authHelper in that order and stops at the
 * first failure with a message. It then builds a JSON map with SMZ_BJ fixed at "0" and URL-encodes
 * it into the json parameter. Finally it shows a progress dialog stored in fragment.dialog and
 * posts with SmsCodeResponseHandler as callback.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class SmsCodeClickListener implements View.OnClickListener {

    final MenuOneTab1_0Fragment fragment;

    SmsCodeClickListener(MenuOneTab1_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        String numberOfPhone = fragment.editText4.getText().toString();
        if (!fragment.authHelper.isValidPhone(numberOfPhone)) {
            // Unlike the other two checks, an invalid phone number does not move focus to its
            // field.
            AppUtils.showMessage(fragment.getActivity(), "手机号不合法");
        }
        //1验证身份证是否合法
        else if (!fragment.authHelper.isValidIdNumber(fragment.editText2
                .getText().toString())) {
            AppUtils.showMessage(fragment.context,
                    "身份证不合法");
            fragment.editText2.requestFocus();
        } else {

            // This nested check runs only after the phone and ID checks pass, making it the third
            // check in sequence.
            if (!fragment.authHelper.isValidUserName(fragment.editText3
                    .getText().toString())) {
                AppUtils.showMessage(fragment.context,
                        "用户名长度不合法");
                fragment.editText3.requestFocus();
            } else {

                //2正常流程
                AppUtils appUtils = new AppUtils();
                // 获取到工程的根url
                String url = appUtils.getServerUrl(fragment.getActivity());
                String httpUrl = url + "/wsbs/InteractionByMobileAction.do?method=fsYzm";
                Log.i("TAX", "url：" + httpUrl);
                RequestParams requestParams = new RequestParams();
                Map<String, String> map = new HashMap<String, String>();
                // 手机号
                map.put("SJHM", fragment.editText4.getText().toString());
                // SMZ_BJ is fixed at "0" on this screen; RealNameSubmitHandler reads a smz_bj key
                // from its own reply.
                map.put("SMZ_BJ", "0");
                map.put("ZJHM", fragment.editText2.getText().toString());
                map.put("ZH", fragment.editText3.getText().toString());
                String json = JSONValue.toJSONString(map);
                Log.i("TAX", "json length：" + json.length());
                try {
                    json = URLEncoder.encode(json, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                requestParams.put("json", json);
                //3提示
                fragment.dialog = fragment.authHelper.showProgressDialog(
                        fragment.getActivity(), "",
                        fragment.getResources().getString(R.string.prompt_message));

                HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext())
                        .post(httpUrl, requestParams,
                                new SmsCodeResponseHandler(this));

            }
        }
    }

}
