/*
 * When a spinner entry is selected, empties the activity's cached fragmentList and stores the
 * current date text and the selected entry's code in the shared model. It then posts a getYyFwDt
 * request carrying the tax code, business type code, date and that code, and TimeSlotHandler
 * rebuilds the time-slot grid from the reply. Only the slot cache is emptied, so the spinner's own
 * entries stay as they are.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.json.simple.JSONValue;

import java.util.HashMap;
import java.util.Map;

class ServiceSpinnerListener implements AdapterView.OnItemSelectedListener {
	final ServiceDetailHandler handler;

	ServiceSpinnerListener(ServiceDetailHandler ref) {
		handler = ref;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		((WangshangyuyueActivity) handler.fragment.getActivity())
				.fragmentList = new CertType[] {};

		AppointmentInfo model = ((WangshangyuyueActivity) handler.fragment
				.getActivity()).getModel();
		model.setAppointmentDate(handler.fragment.textView.getText().toString());
		// The code is taken from getSelectedItem rather than from the position argument; both name
		// the newly selected entry.
		model.setBsfftCode(((CertType) handler.fragment.spinner
				.getSelectedItem()).getCode());

		String url = handler.fragment.helper
				.getServerUrl(handler.fragment.getActivity())
				+ "/wsbs/InteractionByMobileAction.do?method=getYyFwDt";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		map.put("swdm", model.getTaxCode());
		map.put("yyywlx_dm", model.getBusinessTypeCode());
		// The request type sent here is "03", while DateConfirmListener sends "02" to the same
		// endpoint. The value is passed on as is.
		map.put("qqlx", "03");
		map.put("mrrq", model.getAppointmentDate());
		map.put("mrbsfft_dm", model.getBsfftCode());

		params.put("json", JSONValue.toJSONString(map));
		// The dialog is stored on the fragment so that TimeSlotHandler can dismiss it on either
		// outcome.
		handler.fragment.progressDialog = handler.fragment.helper.showProgressDialog(handler.fragment.getActivity(), "",
				handler.fragment.getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance()
				.getHttpClient(
						handler.fragment.getActivity()
								.getBaseContext()).post(url, params,
										new TimeSlotHandler(this));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// With nothing selected, no request is sent and the model and grid keep their values.
		return;

	}
}
