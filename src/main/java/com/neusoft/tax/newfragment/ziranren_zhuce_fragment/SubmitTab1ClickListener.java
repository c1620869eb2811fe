/*
 * Validates the second registration step and posts the full registration to taxserthree. It checks
 * the address, then that both passwords are filled, then that they match, stopping at the first
 * failure with a message and focus on a field. On success this step's values are written into the
 * shared RegisterInfo, which already holds the first step's four values. All eleven model entries
 * are then sent as URL-encoded JSON, and SubmitTab1ResponseHandler closes the progress dialog and
 * reports the result.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class SubmitTab1ClickListener implements View.OnClickListener {

    final ZiranrenzhuceTab1_1Fragment fragment;

    SubmitTab1ClickListener(ZiranrenzhuceTab1_1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(fragment.addressEditText.getText().toString())) {
            AppUtils.showMessage(fragment.getActivity(), "地址不可以为空");
            fragment.addressEditText.requestFocus();
        }  else if (TextUtils.isEmpty(fragment.passwordEditText.getText().toString()) || TextUtils.isEmpty(fragment.confirmPasswordEditText.getText().toString())) {
            AppUtils.showMessage(fragment.getActivity(), "密码不可以为空");
            fragment.passwordEditText.requestFocus();
        } else if (!fragment.passwordEditText.getText().toString().equals(fragment.confirmPasswordEditText.getText().toString())) {
            AppUtils.showMessage(fragment.getActivity(), "两次密码不一样");
            fragment.passwordEditText.requestFocus();
        } else {
            // The English name is the text of phoneView, read as it is.
            fragment.registrationInfo.setEnglishName(fragment.phoneView.getText().toString());

            fragment.registrationInfo.setProvince(fragment.categorySpinner.getSelectedItem().toString());
            // These casts need both spinners to hold CertType items and to have a selection.
            // Province keeps the category's display text, while city and area store the CertType
            // code.
            fragment.registrationInfo.setCity(((CertType)fragment.itemSpinner.getSelectedItem()).getCode());
            fragment.registrationInfo.setArea(((CertType)fragment.regionSpinner.getSelectedItem()).getCode());

            fragment.registrationInfo.setAddress(fragment.addressEditText.getText().toString());
            // The phone entry is filled from questionOneEditText.
            fragment.registrationInfo.setPhone(fragment.questionOneEditText.getText().toString());
            fragment.registrationInfo.setPassword(fragment.passwordEditText.getText().toString());

            // Only the questions and the region are logged: the answers, the English name, the
            // address and the phone stay out of the log.
            Log.i("TAX","问题一："+fragment.registrationInfo.getQuestionOne());
            Log.i("TAX","问题二："+fragment.registrationInfo.getQuestionTwo());
            Log.i("TAX","省："+fragment.registrationInfo.getProvince());
            Log.i("TAX","市："+fragment.registrationInfo.getCity());
            Log.i("TAX","区："+fragment.registrationInfo.getArea());

            String url = new AppUtils().getServerUrl(fragment.getActivity());
            url += "/wsbs/InteractionMobileAction.do?method=taxserthree";
            RequestParams requestParams = new RequestParams();
            Map model = new HashMap();
            // The first four entries come from the model, so they are whatever the first step
            // stored, not values read again from widgets.
            model.put("card", fragment.registrationInfo.getCompanyName());
            model.put("name", fragment.registrationInfo.getCreditCode());
            model.put("telphone", fragment.registrationInfo.getLegalPerson());
            model.put("code", fragment.registrationInfo.getContactName());
            model.put("englishName", fragment.registrationInfo.getEnglishName());
            model.put("province", fragment.registrationInfo.getProvince());
            model.put("city", fragment.registrationInfo.getCity());
            model.put("area", fragment.registrationInfo.getArea());
            model.put("address", fragment.registrationInfo.getAddress());
            model.put("phone", fragment.registrationInfo.getPhone());
            model.put("password", fragment.registrationInfo.getPassword());
            // json-simple turns the map into one JSON object; HashMap gives no key order, and a
            // JSON object does not depend on one.
            String json = org.json.simple.JSONValue.toJSONString(model);
            try {
                // Encoded as in the first step, so both posts carry the "json" value in the same
                // form.
                json = URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            requestParams.put("json", json);
            // Stored before posting because SubmitTab1ResponseHandler dismisses it on every known
            // outcome.
            fragment.progressDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
            HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, requestParams, new SubmitTab1ResponseHandler(this));
        }
    }
}
