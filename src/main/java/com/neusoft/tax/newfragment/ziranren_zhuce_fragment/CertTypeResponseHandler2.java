/*
 * Handles the server's reply to a certificate-type lookup posted by CertTypeSelectListener,
 * reaching the fragment through owner.parent.certTypeListener.fragment. On success it turns the
 * JSON into a list of names, stores that list on the hosting activity and binds it to the
 * fragment's region spinner. On failure it shows a network error message. Both paths dismiss the
 * fragment's progress dialog, which must already exist when the reply arrives.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.widget.ArrayAdapter;

import com.neusoft.tax.ZiRanRenZhuCeActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CertTypeResponseHandler2 extends JsonResponseHandler {
	final CertTypeSelectListener owner;
	CertTypeResponseHandler2(CertTypeSelectListener owner) {
		this.owner = owner;
	}
	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(error);
		super.onFailure(error, errorResponse);
		// The progress dialog is dismissed before the message is shown, so the error is not left
		// behind a blocking progress indicator.
		this.owner.parent.certTypeListener.fragment.progressDialog.dismiss();
		AppUtils.showMessage(this.owner.parent.certTypeListener.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
		return;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		System.out.println("onSuccess");
		System.out.println(response.toString());
		((ZiRanRenZhuCeActivity)this.owner.parent.certTypeListener.fragment.getActivity()).fragmentList = this.owner.parent.certTypeListener.fragment.utils.getCertTypeNames(response);
		this.owner.parent.certTypeListener.fragment.regionAdapter = new ArrayAdapter(this.owner.parent.certTypeListener.fragment.getActivity().getBaseContext(),android.R.layout.simple_spinner_dropdown_item, ((ZiRanRenZhuCeActivity)this.owner.parent.certTypeListener.fragment.getActivity()).fragmentList);
		// The same dropdown layout is used for the closed spinner and for its open list.
		this.owner.parent.certTypeListener.fragment.regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.owner.parent.certTypeListener.fragment.regionSpinner.setAdapter(this.owner.parent.certTypeListener.fragment.regionAdapter);
		this.owner.parent.certTypeListener.fragment.progressDialog.dismiss();
	}
	
}
