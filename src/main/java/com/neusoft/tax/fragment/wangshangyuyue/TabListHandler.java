/*
 * Handles the reply for the appointment list of the fragment reached through
 * AppointmentPromptClickListener's dialog. On success it parses the entries into fragment.items
 * and sets a new MyAppointmentAdapter on the fragment's list view. On failure it shows a network
 * error message. Both paths dismiss the fragment's progress dialog.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class TabListHandler extends JsonResponseHandler {
	final AppointmentPromptClickListener owner;

	TabListHandler(AppointmentPromptClickListener ref) {
		super();
		owner = ref;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(throwable);
		super.onFailure(throwable, errorResponse);
		owner.dialog.fragment.progressDialog.dismiss();
		AppUtils.showMessage(owner.dialog.fragment.getActivity(),
				"网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject jsonResponse) {
		super.onSuccess(statusCode, headers, jsonResponse);
		// Items are replaced before the adapter is built because the new adapter receives the
		// fragment rather than the list itself.
		owner.dialog.fragment.items = owner.dialog.fragment.helper
				.parseAppointments(jsonResponse);
		MyAppointmentAdapter imageAdapter = new MyAppointmentAdapter(
				owner.dialog.fragment,
				owner.dialog.fragment.getActivity());
		owner.dialog.fragment.listView.setAdapter(imageAdapter);
		owner.dialog.fragment.progressDialog.dismiss();
	}

}
