/*
 * Builds the electronic-voucher query screen and starts its request as soon as the view is
 * created. The "result" extra from the hosting activity's intent is encrypted with the app's
 * verify code and posted as the "json" form field to the jkpzCheck action.
 * DianzipingzhengResponseHandler gets the same verify code, the progress dialog and the result
 * TextView, and later decrypts the reply into that view.
 */
package com.neusoft.tax.newfragment.dianzipingzhengchaxun;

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

/**
 * 电子凭证查询
 */
public class Dianzipingzhengchaxun1_0Fragment extends BaseFragment {

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_dianzishuipiao, null,
                true);
        AppUtils m = new AppUtils();
        String verifyCode = m.getVerifyCode(getActivity());
        // Requires the hosting intent to carry extras with a "result" string; if getExtras()
        // returns null, this line throws.
        String reusult = getActivity().getIntent().getExtras()
                .getString("result");
        reusult = CryptoUtil.encrypt(reusult, verifyCode);
        Log.i("TAX", "DianzipingzhengChaxunActivity:reusult:"
                + reusult);

        final TextView resultView = (TextView) view
                .findViewById(R.id.activity_dianzishuipiao_textView2);
        String baseUrl = m.getBaseUrl(getActivity());
        String url = baseUrl + "/wsbs/InteractionByMobileAction.do?method=jkpzCheck";
        RequestParams params = new RequestParams();
        params.put("json", reusult);
        params.put("mobile", "1");

        Log.i("111", "电子凭证请求报文:" + reusult);

        AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(
                getActivity().getBaseContext());
        final Dialog progressDialog = new AppUtils().createProgressDialog(
                getActivity(), "", getResources().getString(
                        R.string.prompt_message));

        // The post is asynchronous, so the view is returned before the reply arrives and the
        // handler fills resultView later.
        client.post(url, params, new DianzipingzhengResponseHandler(this, progressDialog,verifyCode,resultView));

        return view;
    }

}
