/*
 * When a new certificate type is picked in regionSpinner, posts that CertType's code to the
 * taxserfive endpoint and hands the reply to CertTypeLoadHandler. It reaches the fragment through
 * CodeListCallback and then CodeSelectedListener, so it exists only after the type list has
 * loaded.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.util.HashMap;
import java.util.Map;

class SubCodeSelectedListener implements AdapterView.OnItemSelectedListener {
	final CodeListCallback callback;

	SubCodeSelectedListener(CodeListCallback codeListCallback) {
		this.callback = codeListCallback;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		String selectItem = parent.getItemAtPosition(position).toString();
		String url = callback.listener.fragment.helper.getServerUrl(callback.listener.fragment.getActivity());
		url += "/wsbs/InteractionMobileAction.do?method=taxserfive";
		RequestParams params = new RequestParams();
		Map<String, String> map = new HashMap<String, String>();
		// The cast holds because CodeListCallback fills regionSpinner with an
		// ArrayAdapter<CertType>. The value sent is getCode(), not the display text, and no
		// progress dialog is shown for this request.
		map.put("code", ((CertType)callback.listener.fragment.regionSpinner.getSelectedItem()).getCode());
		String json = JSONValue.toJSONString(map);
		params.put("json", json);
		HttpClientManager.getInstance().getHttpClient(
				callback.listener.fragment.getActivity().getBaseContext()).post(url, params,
				new CertTypeLoadHandler(this));

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

}
