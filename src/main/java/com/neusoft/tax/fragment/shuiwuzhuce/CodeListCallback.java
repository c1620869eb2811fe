/*
 * Handles the server reply that lists certificate types for ShuiwuzhuceTab4_2Fragment. On success
 * it parses the list, keeps it on the hosting ShuiwuzhuceActivity and binds it to regionSpinner.
 * On failure it still shows the spinner, closes cameraDialog and shows a toast. It reaches the
 * fragment through the CodeSelectedListener that created it, which opens cameraDialog before
 * posting.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.view.View;
import android.widget.ArrayAdapter;

import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CodeListCallback extends JsonResponseHandler {
	final CodeSelectedListener listener;

	CodeListCallback(CodeSelectedListener codeSelectedListener) {
		this.listener = codeSelectedListener;
	}
	
	@Override
	public void onFailure(Throwable e, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(e);
		super.onFailure(e, errorResponse);
		listener.fragment.regionSpinner.setVisibility(View.VISIBLE);
		listener.fragment.cameraDialog.dismiss();
		AppUtils.showToast(listener.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		((ShuiwuzhuceActivity)listener.fragment.getActivity()).itemsM = listener.fragment.helper.parseCertTypes(response);
		listener.fragment.regionAdapter = new ArrayAdapter<CertType>(
				listener.fragment.getActivity().getBaseContext(),
				R.layout.spinnew_text_top_new, ((ShuiwuzhuceActivity)listener.fragment.getActivity()).itemsM);
		listener.fragment.regionAdapter
				.setDropDownViewResource(R.layout.spinnew_text_down_new);
		listener.fragment.regionSpinner.setAdapter(listener.fragment.regionAdapter);
		listener.fragment.regionSpinner.setVisibility(View.VISIBLE);
		// Attaching this listener chains the next lookup: picking a certificate type in
		// regionSpinner sends a follow-up request built from this result.
		listener.fragment.regionSpinner.setOnItemSelectedListener(new SubCodeSelectedListener(this));
		
	}
}
