/*
 * Validates the first registration step and, if it passes, saves the entries to the shared model
 * and posts them to taxsertwonew. The checks run in a fixed order: ID card, name, phone, then
 * code. The first failure shows a message, focuses that field and sends nothing. On success the
 * four values go into the activity's RegisterInfo and are sent as URL-encoded JSON under "json",
 * with a progress dialog stored for SubmitTab0ResponseHandler to close.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.text.TextUtils;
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

class SubmitTab0ClickListener implements View.OnClickListener {

    final ZiranrenzhuceTab1_0Fragment fragment;

    SubmitTab0ClickListener(ZiranrenzhuceTab1_0Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only one error is reported per tap: a bad ID card together with an empty name shows just
        // the ID card message.
        if (!fragment.utils.isValidIdCard(fragment.idCardEditText.getText().toString())) {
            AppUtils.showMessage(fragment.context, "身份证不合法");
            fragment.idCardEditText.requestFocus();
        } else if (TextUtils.isEmpty(fragment.nameEditText.getText())) {
            AppUtils.showMessage(fragment.context, "姓名不可以为空");
            fragment.nameEditText.requestFocus();
        } else if (!fragment.utils.isValidPhone(fragment.phoneEditText.getText().toString())) {
            AppUtils.showMessage(fragment.context, "手机号不合法");
            fragment.phoneEditText.requestFocus();
        } else if (TextUtils.isEmpty(fragment.codeEditText.getText())) {
            AppUtils.showMessage(fragment.context, "验证码不可以为空");
            fragment.codeEditText.requestFocus();
        } else {
            // The model is updated before the request, so it keeps these values even if the server
            // later rejects them. They are stored through setCompanyName, setCreditCode,
            // setLegalPerson and setContactName. SubmitTab1ClickListener reads the same getters
            // back as card, name, telphone and code, and fillFields uses them to refill this form.
            fragment.registrationInfo.setCompanyName(fragment.idCardEditText.getText().toString());
            fragment.registrationInfo.setCreditCode(fragment.nameEditText.getText().toString());
            fragment.registrationInfo.setLegalPerson(fragment.phoneEditText.getText().toString());
            fragment.registrationInfo.setContactName(fragment.codeEditText.getText().toString());

            String url = new AppUtils().getServerUrl(fragment.getActivity());
            url += "/wsbs/InteractionMobileAction.do?method=taxsertwonew";

            Log.i("TAX", "url："+url);

            RequestParams requestParams = new RequestParams();
            Map model = new HashMap();
            // SubmitTab1ClickListener sends these same four keys again, taking the values from the
            // model.
            model.put("card", fragment.idCardEditText.getText().toString());
            model.put("name", fragment.nameEditText.getText().toString());
            model.put("telphone", fragment.phoneEditText.getText().toString());
            model.put("code", fragment.codeEditText.getText().toString());
            String json = org.json.simple.JSONValue.toJSONString(model);
            Log.i("TAX", "json length："+json.length());
            try {
                json = URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestParams.put("json", json);

            // The dialog is stored on the fragment before posting so the response handler can
            // dismiss it.
            fragment.progressDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
            HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, requestParams, new SubmitTab0ResponseHandler(this));
        }
    }
}
