/*
 * Handles the reply to the business type list request for WangshangyuyueTab1_0Fragment. On success
 * it parses the list into fragment.items and attaches a new BusinessTypeAdapter to the list view.
 * On failure it shows a network error message. Both paths dismiss the fragment's progress dialog,
 * which must exist before the reply arrives.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

class BusinessTypeHandler extends JsonResponseHandler {
	final WangshangyuyueTab1_0Fragment fragment;

	BusinessTypeHandler(WangshangyuyueTab1_0Fragment ref) {
		super();
		fragment = ref;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(throwable);
		super.onFailure(throwable, errorResponse);
		fragment.progressDialog.dismiss();
		AppUtils.showMessage(fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject jsonResponse) {
		super.onSuccess(statusCode, headers, jsonResponse);
		// 解析业务类型列表
		List<CertType> list = fragment.helper.parseBusinessTypes(jsonResponse);
		// Items are assigned before the adapter is built because the adapter reads fragment.items
		// for both count and rows.
		fragment.items = list;
		BusinessTypeAdapter imageAdapter = new BusinessTypeAdapter(fragment,
				fragment.getActivity());

		fragment.listView.setAdapter(imageAdapter);
		fragment.progressDialog.dismiss();
	}

}
