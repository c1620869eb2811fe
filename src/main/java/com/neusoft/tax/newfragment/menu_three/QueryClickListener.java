/*
 * Starts the filing query for the date range chosen in MenuThreeTab5_1Fragment. The two date texts
 * are put in a map as SBRQ_Q and SBRQ_Z, written as JSON, URL-encoded, and then encrypted with the
 * verify code from AppUtils. The result is posted together with a mobile flag of "1".
 * QueryResponseCallback receives the same code so it can decrypt the reply, and it also receives
 * the progress dialog to close.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.CryptoUtil;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class QueryClickListener implements View.OnClickListener {
    final MenuThreeTab5_1Fragment fragment;
    QueryClickListener(MenuThreeTab5_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If either date view still holds empty text, the request stops here with a toast and no
        // dialog is opened.
        if("".equals(fragment.startDateView.getText())||"".equals(fragment.endDateView.getText())){
            AppUtils.showToast(fragment.getActivity().getBaseContext(), "请选择查询日期!");
            return;
        }
        AppUtils appUtils=new AppUtils();
        String serverUrl=appUtils.getServerUrl(fragment.getActivity());
        String url=serverUrl+"/wsbs/InteractionMobileAction.do?method=taxserWssbcx";
        Map<String,String> params=new HashMap<String, String>();
        params.put("SBRQ_Q", (String) fragment.startDateView.getText());
        params.put("SBRQ_Z", (String) fragment.endDateView.getText());
        // The encoded query is kept in the fragment's dateText field, not only in a local
        // variable, and is overwritten on each query.
        fragment.dateText =JSONValue.toJSONString(params);
        try{
            // UTF-8 is always supported by Java, so the catch is not reached in practice.
            fragment.dateText = URLEncoder.encode(fragment.dateText, "utf-8");
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        //获取加密密码
        String encryptCode=appUtils.getVerifyCode(fragment.getActivity());
        // The same encryptCode is passed to the response callback, because the reply is decrypted
        // with it there.
        String encryptedText = CryptoUtil.encrypt(fragment.dateText, encryptCode);
        RequestParams requestParams=new RequestParams();
        requestParams.put("json",encryptedText);
        requestParams.put("mobile", "1");
        AsyncHttpClient httpClient = HttpClientManager.getInstance()
                .getHttpClient(fragment.getActivity().getBaseContext());
        Dialog progressDialog=new AppUtils().showProgressDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
        httpClient.post(url,requestParams,new QueryResponseCallback(this,encryptCode,progressDialog));
    }
}
