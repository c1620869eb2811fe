/*
 * Handles the JSON answer to a report-detail query for NashuifuwuTab2_1_2Fragment. The fragment's
 * commonHelper parses the response into a QueryCredentials. A success marker shows the scroll view
 * and fills infoView1 to infoView9 with labelled values; otherwise infoView0 is shown and the
 * scroll view hidden. Both success paths and the failure path end by dismissing the fragment's
 * progress dialog, so that dialog must exist before the request returns.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 提交举报人查询信息返回信息处理
 * 
 */
class ReportDetailHandler extends JsonResponseHandler {
	
	final NashuifuwuTab2_1_2Fragment fragment;
	
	ReportDetailHandler(NashuifuwuTab2_1_2Fragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		System.out.println("onFailure");
		System.out.println(arg0);
		super.onFailure(arg0, arg1);
		// Closing the dialog first keeps the screen usable while the failure toast shows.
		fragment.progressDialog.dismiss();
		AppUtils.showToast(fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		QueryCredentials queryCredentials=this.fragment.commonHelper.parseQueryCredentials(response);
		
		// The success test reads the parsed object's session id field; any value other than the
		// literal success, null included, takes the else branch.
		if("success".equals(queryCredentials.getSessionId())){
			this.fragment.scrollView.setVisibility(View.VISIBLE);
			this.fragment.infoView0.setVisibility(View.GONE);
			
			// Each line is a fixed label joined to one getter of the parsed object; a null getter
			// result prints as the text null.
			this.fragment.infoView1.setText("举报人名称：" + queryCredentials.getUserName());
			this.fragment.infoView2.setText("举报人联系电话："+ queryCredentials.getIdNumber());
			this.fragment.infoView3.setText("举报人地址："+queryCredentials.getPhone());
			this.fragment.infoView4.setText("被举报人名称：" + queryCredentials.getEmail());
			this.fragment.infoView5.setText("被举报人联系电话："+ queryCredentials.getAddress());
			this.fragment.infoView6.setText("被举报人地址："+queryCredentials.getTaxNumber());
			this.fragment.infoView7.setText("举报标题：" + queryCredentials.getQueryType());
			this.fragment.infoView8.setText("举报内容：" + queryCredentials.getQueryCode());
			// Only this last field turns an empty string into the not-replied label.
			this.fragment.infoView9.setText("回复内容：" +("".equals(queryCredentials.getTicket())?"未回复":queryCredentials.getTicket()));
		}else{
			this.fragment.scrollView.setVisibility(View.GONE);
			this.fragment.infoView0.setVisibility(View.VISIBLE);
		}
		
		this.fragment.progressDialog.dismiss();
	}
}
