/*
 * Checks the identity card, name and phone fields in that order and stops at the first invalid one
 * with a toast and focus on it. It then posts the three values as URL-encoded JSON to the
 * checkYzmAndValidateUser action. Unlike the union check, no bank card is required.
 * VerifyResponseHandler processes the reply.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class VerifyClickListener implements View.OnClickListener{
	final MenuOneTab3_0Fragmentupdatepassword fragment;
	
	VerifyClickListener(MenuOneTab3_0Fragmentupdatepassword fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		//校验身份证号和手机号
		if(!fragment.authHelper.validateIdCard(fragment.editText2.getText().toString())){
			AppUtils.showToast(fragment.context, "身份证不合法");
			fragment.editText2.requestFocus();
			return;
		}
		
		if(TextUtils.isEmpty(fragment.editText1.getText())){
			AppUtils.showToast(fragment.context, "姓名不可以为空");
			fragment.editText1.requestFocus();
    		return;
    	}
		
		if(!fragment.authHelper.validatePhone(fragment.editText3.getText().toString())){
			AppUtils.showToast(fragment.context, "手机号不合法");
			fragment.editText3.requestFocus();
			return;
		}
		
		String urlbfor = new AppUtils().getServerUrl(fragment.getActivity());
		String url = urlbfor + "/wsbs/InteractionByMobileAction.do?method=checkYzmAndValidateUser";
		Log.i("TAX","url：" + url);
		RequestParams params = new RequestParams();
        
        Map data = new HashMap();
     	data.put("XM", fragment.editText1.getText().toString());
     	data.put("ZJHM", fragment.editText2.getText().toString());
     	data.put("SJHM", fragment.editText3.getText().toString());
     	// The payload also carries a name key holding an empty string; the user's name itself
     	// travels under XM.
     	data.put("name", "");
     	String json = org.json.simple.JSONValue.toJSONString(data);
     	Log.i("TAX","json length：" + json.length());
     	// Encoding runs after the length is logged, so the logged length is that of the raw JSON.
     	try {
     		json = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
     	params.put("json", json);
     	
    	HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url,params,new VerifyResponseHandler(this));
	}
}
