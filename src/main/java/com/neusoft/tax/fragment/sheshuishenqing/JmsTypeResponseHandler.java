/*
 * Handles the reply to the reduction-type request: it decodes the body as UTF-8 JSON, builds one
 * option per entry in "items" and binds them to the page's list view with an adapter and a click
 * listener. It closes the loading dialog on both success and failure.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class JmsTypeResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler{
	
	final SheshuishenqingJms0Fragment fragment;
	private final LayoutInflater inflater;
	private final View view;
	private final Dialog dialog;

	JmsTypeResponseHandler(SheshuishenqingJms0Fragment sheshuishenqingJms0Fragment, LayoutInflater inflater, View view, Dialog dialog)  {
		fragment=sheshuishenqingJms0Fragment;
		this.inflater = inflater;
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// Logs, shows a message and closes the loading dialog.
		Log.i("SheshuishenqingJms0Fragment", statusCode + ":"
				+ error.getMessage());
		// A failed request leaves the list empty; only the message and the dismissed dialog show
		// it.
		AppUtils.showMessage(fragment.getActivity(), "网络请求异常!");
		dialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		try {
			String encoding = "UTF-8";
			String responseBody = new String(response, encoding);
			Log.i("SheshuishenqingJms0Fragment", responseBody);
			JSONObject jsonObject = (JSONObject)JSONValue.parse(responseBody);
			// A missing "items" key, a missing SQJMLX_DM or SQJMLX_MC field, or a body that is not
			// a JSON object throws; the catch below then reports a parse error, and no adapter is
			// set.
			JSONArray array = (JSONArray)jsonObject.get("items");
			List<JmsTypeOption> list = new ArrayList<JmsTypeOption>();
			for (int i = 0; i < array.size(); i++) {
				JmsTypeOption jo = new JmsTypeOption(fragment);
				JSONObject temp = (JSONObject)array.get(i);
				jo.setCode(temp.get("SQJMLX_DM").toString());
				jo.setName(temp.get("SQJMLX_MC").toString());
				list.add(jo);
			}
			Jms0TypeAdapter adapter = new Jms0TypeAdapter(fragment,inflater, list);
			ListView lv = (ListView) view.findViewById(R.id.fragment_sheshuishenqing_jms0_listview);
			lv.setAdapter(adapter);
			// The listener receives this handler rather than the fragment, so it can reach the
			// fragment and anything else the handler holds.
			lv.setOnItemClickListener(new Jms0ItemClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showMessage(fragment.getActivity(), "解析服务器数据错误!");
		}
		// Runs after both the success path and the catch, so the loading dialog never stays open
		// after a reply.
		dialog.dismiss();
		
	}
}
