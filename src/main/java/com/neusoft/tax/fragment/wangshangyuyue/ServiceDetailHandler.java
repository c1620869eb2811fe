/*
 * Handles the reply that fills the booking screen. It shows the reply's MRRQ date in the
 * fragment's text view and builds the spinner from FWDTLIST, or from the activity's cached array
 * if that is non-empty. It preselects the entry matching MRBSFFT_DM, attaches
 * ServiceSpinnerListener, and fills the time-slot grid from SJDLIST or from the cached slot array.
 * On failure it shows a message. Both paths dismiss the fragment's progress dialog.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.widget.ArrayAdapter;

import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ServiceDetailHandler extends JsonResponseHandler {

	final WangshangyuyueTab1_1Fragment fragment;

	ServiceDetailHandler(WangshangyuyueTab1_1Fragment ref) {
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
		// 获取日期并显示
		try {
			String maxDate = jsonResponse.getString("MRRQ");
			// This text is what AppointmentDateDialog later splits on "-" into three numbers, so
			// MRRQ must have that shape. A missing key leaves the text unchanged.
			fragment.textView.setText(maxDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final CertType[] fragments = ((WangshangyuyueActivity) fragment
				.getActivity()).fragments;
		final CertType[] fragmentList = ((WangshangyuyueActivity) fragment
				.getActivity()).fragmentList;
		// This is the same cache rule as in DateChangeHandler: only an empty activity array is
		// replaced by the list parsed from the reply.
		CertType[] items = (fragments.length == 0) ? fragment.helper
				.parseServiceHalls(jsonResponse, "FWDTLIST") : fragments;
		CertType[] items2 = (fragmentList.length == 0) ? fragment.helper
				.parseTimeSlots(jsonResponse, "SJDLIST") : fragmentList;
		String fwdtCode = "";
		try {
			fwdtCode = jsonResponse.getString("MRBSFFT_DM");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The spinner adapter is kept on the fragment so that DateChangeHandler can call
		// notifyDataSetChanged on it later.
		fragment.adapter = new ArrayAdapter<CertType>(fragment.getActivity(),
				android.R.layout.simple_spinner_item, items);
		fragment.adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fragment.spinner.setAdapter(fragment.adapter);
		// The position is chosen before the listener is attached. If several codes match, the last
		// one wins.
		for (int i = 0; i < items.length; i++) {
			if (fwdtCode.equals(items[i].getCode())) {
				fragment.spinner.setSelection(i, true);
			}
		}
		// The listener keeps this handler so it can reach the fragment, its spinner and its
		// helper.
		fragment.spinner.setOnItemSelectedListener(new ServiceSpinnerListener(
				this));
		// gridItems must be assigned before the adapter is created, because TimeSlotAdapter reads
		// it live.
		fragment.gridItems = items2;
		TimeSlotAdapter adapter = new TimeSlotAdapter(fragment,
				fragment.getActivity());
		fragment.gridView.setAdapter(adapter);
		fragment.progressDialog.dismiss();
	}
}
