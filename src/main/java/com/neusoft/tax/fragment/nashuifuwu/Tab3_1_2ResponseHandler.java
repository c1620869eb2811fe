/*
 * Shows the server's answer for one complaint lookup. It parses the JSON into a ComplaintDetail
 * with the fragment's commonHelper. On "success" it shows the scroll view, hides infoView0 and
 * fills nine labelled lines. Otherwise it shows only infoView0. The progress dialog is dismissed
 * on every outcome.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

import org.apache.http.Header;
import org.json.JSONObject;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

class Tab3_1_2ResponseHandler extends JsonResponseHandler {

	final NashuifuwuTab3_1_2Fragment fragment;

	Tab3_1_2ResponseHandler(NashuifuwuTab3_1_2Fragment nashuifuwuTab3_1_2Fragment) {
		fragment = nashuifuwuTab3_1_2Fragment;
	}

	@Override
	public void onFailure(Throwable error, JSONObject json) {
		System.out.println("onFailure");
		System.out.println(error);
		super.onFailure(error, json);
		// The fragment opens progressDialog before the request, so a failure must also dismiss it.
		fragment.progressDialog.dismiss();
		AppUtils.showMessage(fragment.getActivity(),
				"网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A null or non-"success" status selects the else branch and hides the details.
		ComplaintDetail submitResult = fragment.commonHelper
				.parseComplaintDetail(response);
		if ("success".equals(submitResult.getStatus())) {
			fragment.scrollView.setVisibility(View.VISIBLE);
			fragment.infoView0.setVisibility(View.GONE);

			fragment.infoView1.setText("投诉人名称：" + submitResult.getComplainantName());
			fragment.infoView2.setText("投诉人联系电话：" + submitResult.getComplainantPhone());
			fragment.infoView3.setText("投诉人地址：" + submitResult.getComplainantAddress());

			fragment.infoView4.setText("被投诉人名称：" + submitResult.getRespondentName());
			fragment.infoView5.setText("被投诉人联系电话：" + submitResult.getRespondentPhone());
			fragment.infoView6.setText("被投诉人地址：" + submitResult.getRespondentAddress());

			fragment.infoView7.setText("投诉标题：" + submitResult.getTitle());
			fragment.infoView8.setText("投诉内容：" + submitResult.getContent());

			// Only an empty string becomes "未回复"; a null reply is concatenated as the text "null".
			String replay = "".equals(submitResult.getReply())?"未回复":submitResult.getReply();
			fragment.infoView9.setText("回复内容：" + replay);

		} else {
			fragment.scrollView.setVisibility(View.GONE);
			fragment.infoView0.setVisibility(View.VISIBLE);
		}
		// The dismiss comes after the views are updated, so the spinner covers the screen until
		// the result is drawn.
		fragment.progressDialog.dismiss();
	}

}
