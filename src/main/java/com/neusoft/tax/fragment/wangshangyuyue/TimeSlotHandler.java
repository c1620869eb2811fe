/*
 * Handles the reply to the time-slot request sent by ServiceSpinnerListener. On success it sets
 * the fragment's gridItems from the activity's fragmentList if that is non-empty, or otherwise
 * from the reply's SJDLIST, and attaches a new TimeSlotAdapter. On failure it shows a network
 * error message. Both paths dismiss the progress dialog that the listener stored on the fragment.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.apache.http.Header;
import org.json.JSONObject;

class TimeSlotHandler extends JsonResponseHandler {
	final ServiceSpinnerListener listener;

	TimeSlotHandler(ServiceSpinnerListener ref) {
		super();
		listener = ref;
	}

	@Override
	public void onFailure(Throwable throwable, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(throwable);
		super.onFailure(throwable, errorResponse);
		listener.handler.fragment.progressDialog.dismiss();
		AppUtils.showMessage(listener.handler.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject jsonResponse) {
		super.onSuccess(statusCode, headers, jsonResponse);

		final CertType[] fragmentList = ((WangshangyuyueActivity) listener.handler.fragment
				.getActivity()).fragmentList;
		// An empty cache, as ServiceSpinnerListener leaves it before each request, makes the
		// reply's SJDLIST the source of the grid.
		CertType[] items2 = (fragmentList.length == 0) ? listener.handler.fragment.helper
				.parseTimeSlots(jsonResponse, "SJDLIST") : fragmentList;
		// gridItems is assigned before the adapter is created, because TimeSlotAdapter reads the
		// array for count and cells.
		listener.handler.fragment.gridItems = items2;
		TimeSlotAdapter adapter = new TimeSlotAdapter(
				listener.handler.fragment,
				listener.handler.fragment.getActivity());
		listener.handler.fragment.gridView.setAdapter(adapter);
		listener.handler.fragment.progressDialog.dismiss();		
	}

}
