/*
 * Handles the DetailDialog button, which also starts the payment step. It dismisses the dialog,
 * then posts a JSON object with an empty "items" value, URL-encoded, to the jk action. It passes
 * itself and a fresh loading dialog to PaymentResponseHandler, which reaches the dialog and
 * fragment through this listener.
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

class SubmitClickListener implements View.OnClickListener {
	public void onClick(View view) {
		// Dismissing only hides the dialog. The response handler still writes text1 to text3 on
		// this same object afterwards.
		this.dialog.dismiss();
		AppUtils util = new AppUtils();
		String url = util.getServerUrl(this.dialog.fragment.getActivity());
		url += "/wsbs/InteractionByMobileAction.do?method=jk";
		Map itemParams = new HashMap();
		// displayRows is reset to a new empty list on every click.
		this.dialog.fragment.displayRows = new ArrayList();
		itemParams.put("items", "");
		// The encoded body is kept in the fragment's startDate field and read back from there when
		// it is added to the params.
		this.dialog.fragment.startDate = JSONValue.toJSONString(itemParams);
		try {
			this.dialog.fragment.startDate = URLEncoder.encode(dialog.fragment.startDate, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("json", this.dialog.fragment.startDate);
		AsyncHttpClient client = HttpClientManager.getInstance()
				.getHttpClient(this.dialog.fragment.getActivity().getBaseContext());
		Dialog progressDialog = new AppUtils().showLoadingDialog(
				SubmitClickListener.this.dialog.fragment.getActivity(), "", this.dialog.fragment.getActivity().getResources()
						.getString(R.string.prompt_message));
		client.post(url, requestParams,new PaymentResponseHandler(this,progressDialog));
	}

	SubmitClickListener(DetailDialog dialog) {
		this.dialog = dialog;
	}

	final DetailDialog dialog;
}
