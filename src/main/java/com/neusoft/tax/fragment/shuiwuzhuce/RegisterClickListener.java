/*
 * Validates four inputs on ShuiwuzhuceTab4_0Fragment and copies them into registerInfo.
 * companyNameEdit is checked as an ID card, creditCodeEdit as a name, legalPersonEdit as a mobile
 * number and registerAddressEdit as a verification code. It then opens a WaitingDialog and posts
 * the values to the taxsertwonew endpoint, with RegisterCallback handling the reply. Validation
 * stops at the first bad field with a toast and focus on that field.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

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

class RegisterClickListener implements View.OnClickListener{
	final ShuiwuzhuceTab4_0Fragment fragment;

	RegisterClickListener(ShuiwuzhuceTab4_0Fragment shuiwuzhuceTab4_0Fragment) {
		this.fragment = shuiwuzhuceTab4_0Fragment;
	}

	@Override
	public void onClick(View arg0) {
		if(!fragment.helper.isIdCard(fragment.companyNameEdit.getText().toString())){
			AppUtils.showToast(fragment.context, "身份证不合法");
			fragment.companyNameEdit.requestFocus();
		}else if(TextUtils.isEmpty(fragment.creditCodeEdit.getText())){
			AppUtils.showToast(fragment.context, "姓名不可以为空");
			fragment.creditCodeEdit.requestFocus();
		}else if(!fragment.helper.isMobileNumber(fragment.legalPersonEdit.getText().toString())){
			AppUtils.showToast(fragment.context, "手机号不合法");
			fragment.legalPersonEdit.requestFocus();
		}else if(TextUtils.isEmpty(fragment.registerAddressEdit.getText())){
			AppUtils.showToast(fragment.context, "验证码不可以为空");
			fragment.registerAddressEdit.requestFocus();
		}else{
			fragment.registerInfo.setIdCard(fragment.companyNameEdit.getText().toString());
			fragment.registerInfo.setName(fragment.creditCodeEdit.getText().toString());
			fragment.registerInfo.setMobile(fragment.legalPersonEdit.getText().toString());
			fragment.registerInfo.setVerifyCode(fragment.registerAddressEdit.getText().toString());
			
			// The dialog is created and shown before posting, so RegisterCallback finds validator
			// set. Showing it also starts ProgressHandler's animation via message 1.
			fragment.validator = new WaitingDialog(fragment, fragment.getActivity(), R.style.MyDialog);
			fragment.validator.show();
			
			AppUtils app = new AppUtils();
			String url = app.getServerUrl(fragment.getActivity());
			url += "/wsbs/InteractionMobileAction.do?method=taxsertwonew";
			Log.i("TAX", "url："+url);
			RequestParams params = new RequestParams();
			// The JSON keys card, name, telphone and code form the request body; HashMap does not
			// fix their order in the output.
			Map<String, String> map = new HashMap<String, String>();
			map.put("card", fragment.companyNameEdit.getText().toString());
			map.put("name", fragment.creditCodeEdit.getText().toString());
			map.put("telphone", fragment.legalPersonEdit.getText().toString());
			map.put("code", fragment.registerAddressEdit.getText().toString());
			String str = JSONValue.toJSONString(map);

			Log.i("TAX", "json length："+str.length());
			try {
				// The JSON text is percent-encoded as UTF-8 before it goes into the form, e.g. {
				// becomes %7B and " becomes %22. UTF-8 is always supported by Java, and if the
				// catch ever ran the unencoded JSON would be sent.
				str = URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			params.put("json", str);
			HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params, new RegisterCallback(this));
		}
		
	}
}
