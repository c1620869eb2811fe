/*
 * OK button handler of the prompt shown after a cancel request. It closes the prompt and re-posts
 * the getWdyy request for the current swdm, the same request WangshangyuyueTab2_0Fragment sends
 * when its view is created. A new progress dialog replaces the fragment's progressDialog field
 * before posting. The reply goes to TabListHandler, which is given this listener.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

class AppointmentPromptClickListener implements View.OnClickListener {
	final AppointmentPromptDialog dialog;

	AppointmentPromptClickListener(AppointmentPromptDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// reload the list of appointments
		String serverUrl = dialog.fragment.helper.getServerUrl(dialog.fragment.getActivity());
		String url = serverUrl + "/wsbs/InteractionByMobileAction.do?method=getWdyy";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		map.put("swdm", dialog.fragment.helper.getSwdm(dialog.fragment.getActivity()));
		params.put("json", org.json.simple.JSONValue.toJSONString(map));
		dialog.fragment.progressDialog = dialog.fragment.helper.showProgress(dialog.fragment
				.getActivity(), "", dialog.fragment.getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(dialog.fragment.getActivity().getBaseContext())
				.post(url, params, new TabListHandler(this));
	}
}
