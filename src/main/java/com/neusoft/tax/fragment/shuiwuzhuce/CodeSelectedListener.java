/*
 * Reacts to a choice in ShuiwuzhuceTab4_2Fragment's typeSpinner by posting a one-key JSON body to
 * the taxserfour endpoint. The body goes in the form parameter "json", e.g. {"code":"A"} when the
 * spinner shows "A". A progress dialog stays up until CodeListCallback handles the reply.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.view.View;
import android.widget.AdapterView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.util.HashMap;
import java.util.Map;

class CodeSelectedListener implements AdapterView.OnItemSelectedListener {
	final ShuiwuzhuceTab4_2Fragment fragment;

	CodeSelectedListener(ShuiwuzhuceTab4_2Fragment shuiwuzhuceTab4_2Fragment) {
		this.fragment = shuiwuzhuceTab4_2Fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		String selectItem = parent.getItemAtPosition(position).toString();
		String url = fragment.helper.getServerUrl(fragment.getActivity());
		url += "/wsbs/InteractionMobileAction.do?method=taxserfour";
		RequestParams params = new RequestParams();
		Map<String, String> map = new HashMap<String, String>();
		// The code sent is the toString of typeSpinner's current selection.
		map.put("code", fragment.typeSpinner.getSelectedItem().toString());
		String json = JSONValue.toJSONString(map);
		params.put("json", json);
		// The dialog is stored on the fragment before the post so CodeListCallback can close it on
		// either outcome.
		fragment.cameraDialog = fragment.helper.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(
				fragment.getActivity().getBaseContext()).post(url, params,
				new CodeListCallback(this));

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
