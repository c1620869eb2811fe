/*
 * Button handler of HeDingDanDialog. It closes the dialog, clears rowsResult and posts a JSON body
 * with an empty items value to the jk action. As with the query, the JSON is URL-encoded into
 * fragment.selectedCode and sent as the json parameter. A loading dialog is handed to
 * TaxPayerInfoResponseHandler, which dismisses it.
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

class HeDingDanRefreshClickListener implements View.OnClickListener{
	final HeDingDanDialog dialog;

	HeDingDanRefreshClickListener(HeDingDanDialog heDingDanDialog) {
		this.dialog = heDingDanDialog;
	}

	@Override
	public void onClick(View v) {
		// The list dialog closes before the request, but its fragment reference is still used
		// afterwards to reach the activity.
		dialog.dismiss();
		AppUtils util = new AppUtils();
		// 后台路径
		String baseUrl = util.getBaseUrl(dialog.fragment.getActivity());
		String urlString = baseUrl
				+ "/wsbs/InteractionByMobileAction.do?method=jk";

		Map map = new HashMap();
		dialog.rowsResult = new ArrayList<HashMap<String, String>>();	
		map.put("items", "");
		dialog.fragment.selectedCode = JSONValue.toJSONString(map);
		try {
			dialog.fragment.selectedCode = URLEncoder.encode(dialog.fragment.selectedCode,
					"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		params.put("json", dialog.fragment.selectedCode);
		AsyncHttpClient client = HttpClientManager.getInstance()
				.getHttpClient(dialog.fragment.getActivity().getBaseContext());
		final Dialog dialog1 = new AppUtils().showLoadingDialog(dialog.fragment.getActivity(), "", dialog.fragment.getActivity()
				.getResources().getString(R.string.prompt_message));
		client.post(urlString, params, new TaxPayerInfoResponseHandler(this, dialog1));
	}

}
