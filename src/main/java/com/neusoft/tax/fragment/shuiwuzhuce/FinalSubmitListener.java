/*
 * Handles the final submit tap of a registration form. It checks the fragment's text fields in
 * order, then copies field and spinner values into the fragment's shared registerInfo. It then
 * posts the full record, including values stored there by earlier steps, as one URL-encoded JSON
 * parameter. The listener reads and writes the fragment's fields directly, so those views and
 * registerInfo must exist before a click.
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

class FinalSubmitListener implements View.OnClickListener{
	
	final ShuiwuzhuceTab4_2Fragment fragment;

	FinalSubmitListener(ShuiwuzhuceTab4_2Fragment shuiwuzhuceTab4_2Fragment) {
		this.fragment = shuiwuzhuceTab4_2Fragment;
	}

	@Override
	public void onClick(View v) {
		// Checks run in order and stop at the first failure, showing one toast and focusing a
		// field; nothing is sent until all pass.
		if(TextUtils.isEmpty(fragment.nameEdit.getText().toString())){
			AppUtils.showToast(fragment.getActivity(), "地址不可以为空");
			fragment.nameEdit.requestFocus();
		}else if(TextUtils.isEmpty(fragment.phoneEdit.getText().toString())
				|| TextUtils.isEmpty(fragment.addressEdit.getText().toString())){
			AppUtils.showToast(fragment.getActivity(), "密码不可以为空");
			fragment.phoneEdit.requestFocus();
		}else if(fragment.phoneEdit.getText().toString().length() < 6){
			AppUtils.showToast(fragment.getActivity(), "密码必须大于等于6位");
			fragment.phoneEdit.requestFocus();
		}else if(!fragment.phoneEdit.getText().toString().equals(fragment.addressEdit.getText().toString())){
			AppUtils.showToast(fragment.getActivity(), "两次密码不一样");
			fragment.phoneEdit.requestFocus();
		}else{
			fragment.registerInfo.setProvince(fragment.typeSpinner.getSelectedItem().toString());
			// The casts assume the region and industry spinners hold CertType items; any other
			// item type throws ClassCastException. Their codes, not their labels, are stored.
			fragment.registerInfo.setCity(((CertType)fragment.regionSpinner.getSelectedItem()).getCode());
			fragment.registerInfo.setArea(((CertType)fragment.industrySpinner.getSelectedItem()).getCode());
			fragment.registerInfo.setAddress(fragment.nameEdit.getText().toString());
			fragment.registerInfo.setTelephone(fragment.codeEdit.getText().toString());
			fragment.registerInfo.setPassword(fragment.phoneEdit.getText().toString());
			Log.i("TAX", "问题一："+fragment.registerInfo.getQuestionOne());
			Log.i("TAX", "问题二："+fragment.registerInfo.getQuestionTwo());
			Log.i("TAX", "省："+fragment.registerInfo.getProvince());
			Log.i("TAX", "市："+fragment.registerInfo.getCity());
			Log.i("TAX", "区："+fragment.registerInfo.getArea());
			// The password itself is not written to the log, only a fixed mask.
			Log.i("TAX", "密码：******");
			
			AppUtils app = new AppUtils();
			String url = app.getServerUrl(fragment.getActivity());
			url += "/wsbs/InteractionMobileAction.do?method=taxserthree";
			RequestParams params = new RequestParams();
			Map<String, String> map = new HashMap<String, String>();
			// Card, name, mobile and verify code are not set in this method; they come from
			// whatever earlier code filled registerInfo.
			map.put("card", fragment.registerInfo.getIdCard());
			map.put("name", fragment.registerInfo.getName());
			map.put("telphone", fragment.registerInfo.getMobile());
			map.put("code", fragment.registerInfo.getVerifyCode());
			map.put("province", fragment.registerInfo.getProvince());
			map.put("city", fragment.registerInfo.getCity());
			map.put("area", fragment.registerInfo.getArea());
			map.put("address", fragment.registerInfo.getAddress());
			map.put("phone", fragment.registerInfo.getTelephone());
			map.put("password", fragment.registerInfo.getPassword());
			String str = JSONValue.toJSONString(map);
			try {
				// The whole JSON string is percent-encoded so it travels as a single form value
				// named json.
				str = URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Java requires UTF-8 support on every platform, so this path is not expected; if
				// reached, the raw JSON is sent.
				e.printStackTrace();
			}
			params.put("json", str);
			fragment.cameraDialog = fragment.helper.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
			// The callback receives this listener, which gives it a route back to the fragment.
			HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params, new FinalSubmitCallback(this));
		}
	}

}
