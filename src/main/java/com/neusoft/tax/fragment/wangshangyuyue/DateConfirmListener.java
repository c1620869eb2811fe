/*
 * Applies the date chosen in AppointmentDateDialog. It writes the date to the fragment's text
 * view, closes the dialog, and empties the activity's cached fragments and fragmentList arrays. It
 * then stores the date and the selected spinner code in the shared model and posts a getYyFwDt
 * request, whose reply DateChangeHandler handles. Emptying the caches first makes that handler
 * parse both lists from the reply.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.json.simple.JSONValue;

import java.util.HashMap;
import java.util.Map;

class DateConfirmListener implements View.OnClickListener {
	final AppointmentDateDialog dialog;

	DateConfirmListener(AppointmentDateDialog ref) {
		dialog = ref;
	}

	@Override
	public void onClick(View v) {
		// getMonth is zero-based, so one is added: index 2 is written as 3. Parts are not
		// zero-padded, and the dialog's Integer.parseInt reads them back either way.
		dialog.fragment.textView.setText(new StringBuilder()
				.append(dialog.datePicker.getYear()).append("-")
				.append(dialog.datePicker.getMonth() + 1).append("-")
				.append(dialog.datePicker.getDayOfMonth()).toString());
		dialog.closeDialog();

		((WangshangyuyueActivity) dialog.fragment.getActivity())
				.fragments = new CertType[] {};

		((WangshangyuyueActivity) dialog.fragment.getActivity())
				.fragmentList = new CertType[] {};

		AppointmentInfo model = ((WangshangyuyueActivity) dialog.fragment
				.getActivity()).getModel();
		// The date is read back from the text just written, so the model and the screen hold the
		// same string.
		model.setAppointmentDate(dialog.fragment.textView.getText().toString());
		// A spinner with no selection returns null here, and getCode then throws
		// NullPointerException.
		model.setBsfftCode(((CertType) dialog.fragment.spinner
				.getSelectedItem()).getCode());

		String url = dialog.fragment.helper.getServerUrl(dialog.fragment
				.getActivity())
				+ "/wsbs/InteractionByMobileAction.do?method=getYyFwDt";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		map.put("swdm", model.getTaxCode());
		map.put("yyywlx_dm", model.getBusinessTypeCode());
		map.put("qqlx", "02");
		map.put("mrrq", model.getAppointmentDate());
		map.put("mrbsfft_dm", model.getBsfftCode());

		// All parameters travel as a single JSON string under the "json" form field, built from
		// the map with json-simple.
		params.put("json", JSONValue.toJSONString(map));

		// The progress dialog is stored on the fragment so that DateChangeHandler can dismiss it
		// on either outcome.
		dialog.fragment.progressDialog = dialog.fragment.helper.showProgressDialog(dialog.fragment.getActivity(), "",
				dialog.fragment.getResources().getString(R.string.prompt_message));

		HttpClientManager
				.getInstance()
				.getHttpClient(dialog.fragment.getActivity().getBaseContext())
				.post(url, params, new DateChangeHandler(this));	
	}
}
