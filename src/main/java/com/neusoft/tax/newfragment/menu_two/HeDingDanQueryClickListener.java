/*
 * Handles the query button of the assessment screen. It reads the type, period and level spinners
 * and the start and end date texts, then checks the dates. It posts the values as URL-encoded JSON
 * to the sentHeDingDanXX action. HeDingDanQueryResponseHandler handles the reply and fills
 * fragment.itemList, which is replaced at the top of onClick. The loading dialog made here is
 * passed along so that handler can dismiss it.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class HeDingDanQueryClickListener implements View.OnClickListener{
	final HDDMakeFragment fragment;

	HeDingDanQueryClickListener(HDDMakeFragment hDDMakeFragment) {
		this.fragment = hDDMakeFragment;
	}

	@Override
	public void onClick(View v) {
		AppUtils util = new AppUtils();		
		// The list is replaced before validation, so a click that fails the date checks still
		// empties the previous results.
		fragment.itemList = new ArrayList<AssessmentDetail>();
		// 后台路径
		String baseUrl = util.getBaseUrl(fragment.getActivity());
		String urlString = baseUrl
				+ "/wsbs/InteractionByMobileAction.do?method=sentHeDingDanXX";

		String xz = (String) fragment.typeSpinner.getSelectedItem();
		String ssq = (String) fragment.periodSpinner.getSelectedItem();
		String dc = (String) fragment.levelSpinner.getSelectedItem();

		// Spinner labels are turned into codes through codeMap. A label with no entry puts a null
		// value into the map.
		Map map = new HashMap();
		map.put("xianz", fragment.codeMap.get(xz));
		map.put("dangci", fragment.codeMap.get(dc));
		map.put("ssq", fragment.codeMap.get(ssq));
		map.put("SBRQ_Q", (String) fragment.startDateText.getText());
		map.put("SBRQ_Z", (String) fragment.endDateText.getText());
		if ((String) fragment.startDateText.getText() == null || fragment.startDateText.getText().equals("")) {
			AppUtils.showToast(fragment.getActivity(), "请选择所属期起");
		} else if ((String) fragment.endDateText.getText() == null || fragment.endDateText.getText().equals("")) {
			AppUtils.showToast(fragment.getActivity(), "请选择所属期止");
		} else if (fragment.startDateText.getText().toString().compareTo(
											   fragment.endDateText.getText().toString()) > 0) {
			// The dates are compared as text. With the zero-padded yyyy-MM strings that the date
			// set listeners write, text order is date order. For example, a start of 2015-10
			// against an end of 2015-09 compares greater and is refused.
			AppUtils.showToast(fragment.getActivity(), "起始时间不能大于终止时间");
		} else {		
			// selectedCode is reused: it first holds the JSON text, then its UTF-8 URL encoding,
			// which is sent as the json parameter.
			fragment.selectedCode = JSONValue.toJSONString(map);
			try {
				fragment.selectedCode = URLEncoder.encode(fragment.selectedCode,
						"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			RequestParams params = new RequestParams();
			params.put("json", fragment.selectedCode);
			AsyncHttpClient client = HttpClientManager.getInstance()
					.getHttpClient(fragment.getActivity().getBaseContext());
			Dialog dialog = new AppUtils().showLoadingDialog(fragment.getActivity(), "", fragment.getActivity().getResources()
					.getString(R.string.prompt_message));
			client.post(urlString, params, new HeDingDanQueryResponseHandler(this, dialog));
		}
	}

}
