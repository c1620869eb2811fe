/*
 * Cancel button handler of AppointmentDialog. It closes the dialog, posts the appointment's serial
 * number under key lsh to the cancelWdyy action, and routes the reply to CancelAppointmentHandler.
 * Dismissing first does not clear the dialog's fields, and the handler still reaches the fragment
 * through this listener's dialog reference.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

class CancelAppointmentClickListener implements View.OnClickListener {
	final AppointmentDialog dialog;

	CancelAppointmentClickListener(AppointmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		String serverUrl = dialog.fragment.helper.getServerUrl(dialog.fragment.getActivity());
		String url = serverUrl + "/wsbs/InteractionByMobileAction.do?method=cancelWdyy";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		map.put("lsh", dialog.serialNumber);
		params.put("json", org.json.simple.JSONValue.toJSONString(map));
		// The new progress dialog is stored on the fragment so the handler can dismiss it on
		// either outcome.
		dialog.fragment.progressDialog = dialog.fragment.helper.showProgress(dialog.fragment
				.getActivity(), "", dialog.fragment.getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(dialog.fragment.getActivity().getBaseContext())
				.post(url, params, new CancelAppointmentHandler(this));
	}
}
