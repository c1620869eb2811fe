/*
 * Sends the three spinner choices of MenuTwoTab1_2Fragment to the sentHeDingDanXX action. Each
 * displayed text is translated to a code through the fragment's codeMap. The reply goes to
 * MenuTwoTab1_2QueryHandler along with a loading dialog.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class SubmitOrderClickListener implements View.OnClickListener {
	public void onClick(View view) {
		AppUtils appUtils = new AppUtils();
		// itemList is reset to a new empty list on every click, before the request is built.
		this.fragment.itemList = new ArrayList();
		String url = appUtils.getServerUrl(this.fragment.getActivity());
		url = url + "/wsbs/InteractionByMobileAction.do?method=sentHeDingDanXX";
		// The casts assume the spinners hold String items. The level spinner is read even while it
		// is hidden, so its current choice is always sent.
		String value1 = (String) this.fragment.typeSpinner.getSelectedItem();
		String value2 = (String) this.fragment.periodSpinner
				.getSelectedItem();
		String value3 = (String) this.fragment.levelSpinner
				.getSelectedItem();
		Map itemParams = new HashMap();
		// Type maps to xianz, level to dangci and period to ssq. A text missing from codeMap gives
		// null, which json-simple writes as JSON null.
		itemParams.put("xianz", this.fragment.codeMap.get(value1));
		itemParams.put("dangci", this.fragment.codeMap.get(value3));
		itemParams.put("ssq", this.fragment.codeMap.get(value2));
		// The encoded body is stored in the fragment's typeCode field and posted from there.
		this.fragment.typeCode = JSONValue.toJSONString(itemParams);
		try {
			this.fragment.typeCode = URLEncoder.encode(fragment.typeCode,
					"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("json", this.fragment.typeCode);
		AsyncHttpClient client = HttpClientManager.getInstance()
				.getHttpClient(this.fragment.getActivity().getBaseContext());
		Dialog progressDialog = new AppUtils().showLoadingDialog(this.fragment.getActivity(), "",
				this.fragment.getActivity().getResources()
						.getString(R.string.prompt_message));
		client.post(url, requestParams,
				new MenuTwoTab1_2QueryHandler(this, progressDialog));
	}

	SubmitOrderClickListener(MenuTwoTab1_2Fragment fragment) {
		this.fragment = fragment;
	}

	final MenuTwoTab1_2Fragment fragment;
}
