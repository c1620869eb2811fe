/*
 * Handles the JSON reply for a ShuiwuzhuceActivity: on success it fills the activity's itemsA and
 * itemsB from the response's "zj" and "zy" entries through utilHelper.parseItems, and both
 * outcomes end by dismissing the activity's progress dialog.
 */
package com.neusoft.tax;

import org.apache.http.Header;
import org.json.JSONObject;

import com.neusoft.tax.base.JsonResponseHandler;

class ShuiwuzhuceResponseHandler extends JsonResponseHandler {

	ShuiwuzhuceResponseHandler(ShuiwuzhuceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// The superclass handling runs before the lists are parsed.
		super.onSuccess(statusCode, headers, response);
		activity.itemsA = activity.utilHelper.parseItems(
				response, "zj");
		activity.itemsB = activity.utilHelper.parseItems(
				response, "zy");
		// Dismissed here on success; onFailure dismisses it as well.
		activity.progressDialog.dismiss();
	}

	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(e);
		super.onFailure(e, errorResponse);
		activity.progressDialog.dismiss();
	}

	final ShuiwuzhuceActivity activity;
}
