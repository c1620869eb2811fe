/*
 * Reacts to a spinner selection by posting the code of the fragment's selected certificate type to
 * the server. The reply goes to CertTypeResponseHandler2, which fills the region spinner. The
 * listener is built by CertTypeResponseHandler and reaches the fragment through
 * parent.certTypeListener.fragment.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import org.json.simple.JSONValue;

import java.util.HashMap;
import java.util.Map;

class CertTypeSelectListener implements AdapterView.OnItemSelectedListener {

	final CertTypeResponseHandler parent;
	
	CertTypeSelectListener(CertTypeResponseHandler certTypeResponseHandler){
		this.parent = certTypeResponseHandler;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String text = parent.getItemAtPosition(position).toString();

		String baseUrl = this.parent.certTypeListener.fragment.utils.getBaseUrl(this.parent.certTypeListener.fragment.getActivity());
		String url = baseUrl + "/wsbs/InteractionMobileAction.do?method=taxserfive";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		// The code is taken from itemSpinner's current CertType, not from the item at position in
		// the view passed in, and the cast requires that spinner to hold CertType items.
		map.put("code", ((CertType)this.parent.certTypeListener.fragment.itemSpinner.getSelectedItem()).getCode());
		// The map becomes a JSON string such as {"code":"..."}, which is sent as the form field
		// json.
		params.put("json", JSONValue.toJSONString(map));
		HttpClientManager.getInstance().getHttpClient(this.parent.certTypeListener.fragment.getActivity().getBaseContext())
				.post(url, params, new CertTypeResponseHandler2(this));
	}

	/**
	 * Clearing the selection sends no request, so the region list stays as it was.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
