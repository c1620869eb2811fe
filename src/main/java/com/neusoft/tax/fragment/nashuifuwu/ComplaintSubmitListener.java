/*
 * Validates the complaint form on NashuifuwuTab3_0_0Fragment when its submit button is clicked,
 * then posts the form to the server. Five fields are required and checked in this order: accused
 * name, accused address, title, content and query password. The complainant's name, phone and
 * address and the accused phone may be left empty. When every check passes, all nine fields go
 * into one JSON parameter, a progress dialog is stored on the fragment, and
 * ComplaintSubmitCallback handles the reply and closes that dialog.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class ComplaintSubmitListener implements View.OnClickListener {
	final NashuifuwuTab3_0_0Fragment fragment;
	
	ComplaintSubmitListener(NashuifuwuTab3_0_0Fragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View v) {
		// Only the first empty required field is reported on each click. For example, with both
		// title and content empty, only the title message appears and focus moves to the title.
		if(TextUtils.isEmpty(fragment.accusedName.getText())){
			AppUtils.showToast(fragment.getActivity(), "被投诉人姓名不可以为空");
			fragment.accusedName.requestFocus();
		}else if(TextUtils.isEmpty(fragment.accusedAddress.getText())){
			AppUtils.showToast(fragment.getActivity(), "被投诉人地址不可以为空");
			fragment.accusedAddress.requestFocus();
		}else if(TextUtils.isEmpty(fragment.complaintTitle.getText())){
			AppUtils.showToast(fragment.getActivity(), "投诉标题不可以为空");
			fragment.complaintTitle.requestFocus();
		}else if(TextUtils.isEmpty(fragment.complaintContent.getText())){
			AppUtils.showToast(fragment.getActivity(), "投诉内容不可以为空");
			fragment.complaintContent.requestFocus();
		}else if(TextUtils.isEmpty(fragment.queryPassword.getText())){
			AppUtils.showToast(fragment.getActivity(), "查询密码不可以为空");
			fragment.queryPassword.requestFocus();
		}else {
			String host=fragment.commonHelper.getBaseUrl(fragment.getActivity());
			String url=host+"/wsbs/nsfwByMobileAction.do?method=nstssendMessage";
			
			RequestParams params=new RequestParams();
			// The keys are the lower-case field codes the server expects for a submission. Empty
			// optional fields are still sent, as "".
			Map<String,String> parameter=new HashMap<String,String>();
			parameter.put("tsrmc", fragment.complainantName.getText().toString());
			parameter.put("tsrdh", fragment.complainantPhone.getText().toString());
			parameter.put("tsrdz", fragment.complainantAddress.getText().toString());
			parameter.put("btsrmc", fragment.accusedName.getText().toString());
			parameter.put("btsrdh", fragment.accusedPhone.getText().toString());
			parameter.put("btsrdz", fragment.accusedAddress.getText().toString());
			parameter.put("tsbt", fragment.complaintTitle.getText().toString());
			parameter.put("tsnr", fragment.complaintContent.getText().toString());
			parameter.put("cxmm", fragment.queryPassword.getText().toString());
			// The map becomes a JSON object string. The one-argument URLEncoder.encode encodes it
			// with the platform default charset, and it is sent as the single form field "json".
			params.put("json", URLEncoder.encode(JSONValue.toJSONString(parameter)));
			
			// The dialog must be assigned before the post, because the callback dismisses it
			// through fragment.progressDialog.
			fragment.progressDialog=fragment.commonHelper.showProgressDialog(fragment.getActivity(),"",fragment.getResources().getString(R.string.prompt_message));
			HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params,new ComplaintSubmitCallback(this));
		}
	}
}
