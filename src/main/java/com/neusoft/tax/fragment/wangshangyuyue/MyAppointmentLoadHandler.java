/*
 * Handles the reply to the getWdyy request. On success it parses the JSON into the fragment's
 * items and binds a fresh MyAppointmentAdapter to the fragment's list. On failure it shows a fixed
 * network-error message. Both outcomes dismiss the progress dialog the fragment opened before
 * posting.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class MyAppointmentLoadHandler extends JsonResponseHandler {
	final WangshangyuyueTab2_0Fragment fragment;

	MyAppointmentLoadHandler(WangshangyuyueTab2_0Fragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Throwable e, JSONObject obj) {
		System.out.println("onFailure");
		System.out.println(e);
		super.onFailure(e, obj);
		fragment.progressDialog.dismiss();
		AppUtils.showMessage(fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject content) {
		super.onSuccess(statusCode, headers, content);
		fragment.items = fragment.helper.parseAppointments(content);
		MyAppointmentAdapter simpleAdapter = new MyAppointmentAdapter(fragment, fragment
				.getActivity());
		fragment.listView.setAdapter(simpleAdapter);
		fragment.progressDialog.dismiss();
	}
}
