/*
 * Click handler for the submit button. It checks the phone number, bank card and code in that
 * order, then shows the waiting dialog. It posts name, ID number, phone, card and code as one
 * URL-encoded JSON parameter to the zrrSMZModify method, and SubmitCallback reads the reply.
 */
package com.neusoft.tax.fragment.setting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class SubmitClickListener implements View.OnClickListener {

	final MenuOneTab_ShiMingRenZheng fragment;
	
	SubmitClickListener(MenuOneTab_ShiMingRenZheng fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		String phoneNo = fragment.phoneEdit.getText().toString();	
		
		// Each failed check shows a toast, moves focus to the offending field and returns before
		// any dialog or request is made. The first failure wins.
		if(!fragment.utils.isMobileNo(phoneNo)){
			AppUtils.showToast(fragment.context, "手机号不合法");
			fragment.phoneEdit.requestFocus();
			return;
		}
		
		String bankCardNo = fragment.bankCardEdit.getText().toString();
		
		if(TextUtils.isEmpty(bankCardNo)){
			AppUtils.showToast(fragment.context, "银行卡号不可以为空");
			fragment.bankCardEdit.requestFocus();
			return;
		}
		
		if(TextUtils.isEmpty(fragment.codeEdit.getText())){
			AppUtils.showToast(fragment.context, "验证码不可以为空");
			fragment.codeEdit.requestFocus();
			return;
		}
		
		// The dialog must be stored and shown before the post, because SubmitCallback and
		// ProgressHandler reach it through this field. A new dialog replaces the field on each
		// submit.
		fragment.submitDialog = new WaitingDialog(fragment, fragment.getActivity(), R.style.MyDialog);
		fragment.submitDialog.show();
		
		AppUtils http = new AppUtils();
		String baseUrl = http.getServerUrl(fragment.getActivity());	
		String api = "/wsbs/InteractionByMobileAction.do?method=zrrSMZModify";				
		
		String url = baseUrl + api;
		
		Log.i("TAX", "url：" + url);
		
		RequestParams params = new RequestParams();
		
		Map<String, String> map = new HashMap<String, String>();
		
		// Name and ID number come from the hosting SettingActivity, not from the form. The
		// remaining three values are read from their edit texts.
		map.put("XM", ((SettingActivity) fragment.getActivity()).getSettingKey());	
		map.put("ZJHM", ((SettingActivity) fragment.getActivity()).getSettingValue());	
		map.put("SJHM", fragment.phoneEdit.getText().toString());		
		map.put("YHKH", fragment.bankCardEdit.getText().toString());		
		map.put("YZM", fragment.codeEdit.getText().toString());					
		
		String json = org.json.simple.JSONValue.toJSONString(map);  

		// UTF-8 is always supported on Java platforms, so this catch is not expected to run.
		try {
			json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}  
		
		params.put("json", json);
		
		HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params, new SubmitCallback(this));
	}

}
