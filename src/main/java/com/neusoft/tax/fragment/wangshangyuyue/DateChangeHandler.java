/*
 * Handles the reply after a date is confirmed in AppointmentDateDialog, reaching the fragment
 * through listener.dialog.fragment. It reselects the spinner entry whose code matches the reply's
 * MRBSFFT_DM and rebuilds the time-slot grid. Both lists come from the activity's cached arrays
 * when these are non-empty, or otherwise from the reply. On failure it shows a message. Both paths
 * dismiss the fragment's progress dialog.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class DateChangeHandler extends JsonResponseHandler {

	final DateConfirmListener listener;

	DateChangeHandler(DateConfirmListener ref) {
		super();
		listener = ref;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(throwable);
		super.onFailure(throwable, errorResponse);
		listener.dialog.fragment.progressDialog.dismiss();
		AppUtils.showMessage(listener.dialog.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject jsonResponse) {
		super.onSuccess(statusCode, headers, jsonResponse);

		// The activity's fragments and fragmentList act as caches: a non-empty array is used as
		// is, and only an empty one is parsed from the reply. DateConfirmListener empties both
		// before sending, which forces a fresh parse here.
		final CertType[] fragments = ((WangshangyuyueActivity) listener.dialog.fragment
				.getActivity()).fragments;
		final CertType[] fragmentList = ((WangshangyuyueActivity) listener.dialog.fragment
				.getActivity()).fragmentList;
		CertType[] items = (fragments.length == 0) ? listener.dialog.fragment.helper
				.parseServiceHalls(jsonResponse, "FWDTLIST") : fragments;
		CertType[] items2 = (fragmentList.length == 0) ? listener.dialog.fragment.helper
				.parseTimeSlots(jsonResponse, "SJDLIST") : fragmentList;
		// A missing MRBSFFT_DM key prints the stack trace and leaves fwdtCode as "", so only an
		// entry whose code is also "" could match.
		String fwdtCode = "";
		try {
			fwdtCode = jsonResponse.getString("MRBSFFT_DM");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The spinner is redrawn from the data its existing adapter already holds. The adapter
		// itself is not replaced here.
		listener.dialog.fragment.adapter.notifyDataSetChanged();
		// The index in items is used as the spinner position, so matching relies on the spinner's
		// adapter listing entries in the same order. If several codes match, the last one is
		// selected.
		for (int i = 0; i < items.length; i++) {
			if (fwdtCode.equals(items[i].getCode())) {
				// Selecting a different position can fire the spinner's OnItemSelectedListener,
				// such as ServiceSpinnerListener, which sends another request.
				listener.dialog.fragment.spinner.setSelection(i, true);
			}
		}
		// gridItems is set first because TimeSlotAdapter reads it for its count and cells.
		listener.dialog.fragment.gridItems = items2;
		TimeSlotAdapter adapter = new TimeSlotAdapter(
				listener.dialog.fragment, listener.dialog.fragment.getActivity());
		listener.dialog.fragment.gridView.setAdapter(adapter);
		listener.dialog.fragment.progressDialog.dismiss();
	}

}
