package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.widget.ArrayAdapter;

import com.neusoft.tax.ZiRanRenZhuCeActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class CertTypeResponseHandler2 extends JsonResponseHandler {
	final CertTypeSelectListener owner;
	CertTypeResponseHandler2(CertTypeSelectListener certTypeResponseHandler2) {
		this.owner = certTypeResponseHandler2;
	}
	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(error);
		super.onFailure(error, errorResponse);
		this.owner.parent.certTypeListener.fragment.progressDialog.dismiss();
		AppUtils.showMessage(this.owner.parent.certTypeListener.fragment.getActivity(), "网络通讯异常,无法获取证件类型!");
		return;
	}
	
	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject string) {
		super.onSuccess(arg0, arg1, string);
		System.out.println("onSuccess");
		System.out.println(string.toString());
		((ZiRanRenZhuCeActivity)this.owner.parent.certTypeListener.fragment.getActivity()).fragmentList = this.owner.parent.certTypeListener.fragment.utils.getCertTypeNames(string);
		this.owner.parent.certTypeListener.fragment.regionAdapter = new ArrayAdapter(this.owner.parent.certTypeListener.fragment.getActivity().getBaseContext(),android.R.layout.simple_spinner_dropdown_item, ((ZiRanRenZhuCeActivity)this.owner.parent.certTypeListener.fragment.getActivity()).fragmentList);
		this.owner.parent.certTypeListener.fragment.regionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.owner.parent.certTypeListener.fragment.regionSpinner.setAdapter(this.owner.parent.certTypeListener.fragment.regionAdapter);
		this.owner.parent.certTypeListener.fragment.progressDialog.dismiss();
	}
	
}
