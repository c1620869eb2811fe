/*
 * Handles the JSON answer to a consultation-reply lookup for NashuifuwuTab1_1_2Fragment. The
 * response is parsed with the fragment's utils into a QueryParams. That result either shows the
 * scroll view with the consultation and reply text or shows titleView instead. Both outcomes
 * dismiss the progress dialog the fragment opened before sending.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 咨询回复查询返回信息处理
 * 
 */
class ReplyQueryHandler extends JsonResponseHandler {
	
	final NashuifuwuTab1_1_2Fragment fragment;
	
	ReplyQueryHandler(NashuifuwuTab1_1_2Fragment fragment){
		this.fragment=fragment;
	}
	

	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		System.out.println("onFailure");
		System.out.println(arg0);
		super.onFailure(arg0, arg1);
		// The dialog is dismissed before the toast, so a network failure still unblocks the
		// screen.
		this.fragment.progressDialog.dismiss();
		AppUtils.showToast(ReplyQueryHandler.this.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		QueryParams params=this.fragment.utils.parseQueryParams(response);
		
		// A source code equal to the literal success selects the content view; any other value,
		// null included, hides it and shows titleView.
		if("success".equals(params.getSourceCode())){
			this.fragment.scrollView.setVisibility(View.VISIBLE);
			this.fragment.titleView.setVisibility(View.GONE);
			this.fragment.dateView.setText("咨询内容：" + params.getRemark());
			// An empty reply string is shown as the not-yet-replied label rather than as a blank.
			this.fragment.contentView.setText("回复内容：" +("".equals(params.getQueryName())?"未回复":params.getQueryName()));
		}else{
			this.fragment.scrollView.setVisibility(View.GONE);
			this.fragment.titleView.setVisibility(View.VISIBLE);
		}
		this.fragment.progressDialog.dismiss();
	}
}
