/*
 * Handles the reply to a cancellation request. On success it reads message and flag and shows them
 * in an AppointmentPromptDialog. On failure it shows a fixed network-error message. Either path
 * dismisses the fragment's progress dialog.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CancelAppointmentHandler extends JsonResponseHandler {
	final CancelAppointmentClickListener clickListener;

	CancelAppointmentHandler(CancelAppointmentClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Throwable e, JSONObject obj) {
		System.out.println("onFailure");
		System.out.println(e);
		super.onFailure(e, obj);
		clickListener.dialog.fragment.progressDialog.dismiss();
		AppUtils.showMessage(clickListener.dialog.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject content) {
		super.onSuccess(statusCode, headers, content);
		// Both start empty, so a reply missing a key still opens the prompt. A missing message
		// also leaves flag empty, because the exception skips the second lookup.
		String message = "", flag = "";
		try {
			message = content.getString("message");
			flag = content.getString("flag");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Dialog promptDialog = new AppointmentPromptDialog(clickListener.dialog.fragment,
				clickListener.dialog.fragment.getActivity(), R.style.MyDialog_yuyue, message, flag);
		promptDialog.show();
		clickListener.dialog.fragment.progressDialog.dismiss();
	}
}
