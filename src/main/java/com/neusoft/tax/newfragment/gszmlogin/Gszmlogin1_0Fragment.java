/*
 * Builds a screen that reuses the electronic-voucher layout and immediately posts an encrypted
 * request to the gszmlogin action. The "result" intent extra is encrypted with the app's verify
 * code and sent as the "json" form field. GszmloginResponseHandler receives the same verify code,
 * the progress dialog and the TextView, and later decrypts the reply into that view.
 */
package com.neusoft.tax.newfragment.gszmlogin;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.CryptoUtil;
import com.neusoft.tax.base.HttpClientManager;

public class Gszmlogin1_0Fragment extends BaseFragment {

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_dianzishuipiao, null,
                true);
        AppUtils m = new AppUtils();
        String verifyCode = m.getVerifyCode(getActivity());
        // Requires the hosting intent to carry a "result" string extra.
        String reusult = getActivity().getIntent().getExtras()
                .getString("result");
        reusult = CryptoUtil.encrypt(reusult, verifyCode);
        Log.i("TAX", "DianzipingzhengChaxunActivity:reusult:"
                + reusult);

        final TextView resultView = (TextView) view
                .findViewById(R.id.activity_dianzishuipiao_textView2);
        String baseUrl = m.getBaseUrl(getActivity());
        String url = baseUrl + "/wsbs/InteractionByMobileAction.do?method=gszmlogin";
        RequestParams params = new RequestParams();
        params.put("json", reusult);
        params.put("mobile", "1");

        Log.i("111", "电子凭证请求报文:" + reusult);

        AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(
                getActivity().getBaseContext());
        
        // Sets a timeout of 50000 ms, that is 50 seconds, on the client before posting.
        client.setTimeout(50000);
        
        final Dialog progressDialog = new AppUtils().createProgressDialog(
                getActivity(), "", getResources().getString(
                        R.string.prompt_message));

        // The post is asynchronous; the view is returned before the reply, which the handler
        // writes into resultView.
        client.post(url, params, new GszmloginResponseHandler(this, progressDialog,verifyCode,resultView));

        return view;
    }

}
