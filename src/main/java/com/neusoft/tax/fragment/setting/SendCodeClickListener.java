/*
 * Click handler for the send-code button. It checks the phone number, wraps it as a one-key JSON
 * object under SJHM, and posts it to the fsYzm method of the server. SendCodeCallback handles the
 * reply.
 */
package com.neusoft.tax.fragment.setting;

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

	final MenuOneTab_ShiMingRenZheng fragment;
	
	SendCodeClickListener(MenuOneTab_ShiMingRenZheng fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		String phoneNo = fragment.phoneEdit.getText().toString();	
		
		// An invalid number stops here, with a toast, before any dialog or request is made.
		if(!fragment.utils.isMobileNo(phoneNo)){
			AppUtils.showToast(fragment.getActivity(), "手机号不合法");
			return;
		}
		
		AppUtils http = new AppUtils();
		String baseUrl = http.getServerUrl(fragment.getActivity());	
		String api = "/wsbs/InteractionByMobileAction.do?method=fsYzm";			
		
		String url = baseUrl + api;
		
		Log.i("TAX", "url：" + url);
		
		RequestParams params = new RequestParams();
		
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("SJHM", fragment.phoneEdit.getText().toString());
		
		
		String json = org.json.simple.JSONValue.toJSONString(map);  
		
		Log.i("TAX", "json length：" + json.length());

		// UTF-8 is a charset every Java platform must support, so the catch is not expected to
		// run. The JSON is URL-encoded here, before RequestParams adds its own form encoding.
		try {
			json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}  
		
		params.put("json", json);
		
		// The dialog is stored on the fragment before the post, because SendCodeCallback dismisses
		// it through that field.
		fragment.progressDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
		
		HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params, new SendCodeCallback(this));
	}

}
