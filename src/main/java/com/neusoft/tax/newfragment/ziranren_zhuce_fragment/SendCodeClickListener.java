/*
 * Posts the phone number from the first-step fragment to the taxserone endpoint. The number is
 * checked first, and an invalid one stops here with a message and no request. A valid one is
 * wrapped as a JSON object with the key "telphone", URL-encoded and sent under the "json"
 * parameter. A progress dialog is stored on the fragment for SendCodeResponseHandler to dismiss.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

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

class SendCodeClickListener implements View.OnClickListener {

    final ZiranrenzhuceTab1_0Fragment fragment;

    SendCodeClickListener(ZiranrenzhuceTab1_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String phone = fragment.phoneEditText.getText().toString();
        if (!fragment.utils.isValidPhone(phone)) {
            AppUtils.showMessage(fragment.getActivity(), "手机号不合法");
            return;
        }

        String url = new AppUtils().getServerUrl(fragment.getActivity());
        url += "/wsbs/InteractionMobileAction.do?method=taxserone";

        Log.i("TAX", "url："+url);

        RequestParams requestParams = new RequestParams();
        Map model = new HashMap();
        // The field is read again instead of reusing phone; both hold the same text, since no
        // input can happen in between.
        model.put("telphone", fragment.phoneEditText.getText().toString());
        String json = org.json.simple.JSONValue.toJSONString(model);
        Log.i("TAX", "json length："+json.length());
        try {
            // URL-encoding turns the JSON into percent escapes before RequestParams adds its own
            // form encoding, for example { becomes %7B and a quote becomes %22. UTF-8 is always
            // supported, so the catch branch does not run.
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestParams.put("json", json);

        // The dialog must be assigned before the post, because both response callbacks dismiss it.
        fragment.progressDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
        HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, requestParams, new SendCodeResponseHandler(this));
    }
}
