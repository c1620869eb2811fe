/*
 * Handles the response listing the documents to attach. On success it parses the JSON, refills the
 * fragment's items list with each entry's code and name, and sets a new JmsItemAdapter on the
 * fragment's grid view, storing the grid on the fragment. Failure or a parse error shows a
 * message, and the loading dialog is dismissed in every case.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class Jms2LoadHandler extends AsyncHttpResponseHandler{
	
	final SheshuishenqingJms2Fragment fragment;
	private final View rootView;
	private final Dialog loadingDialog;
	
	Jms2LoadHandler(SheshuishenqingJms2Fragment fragment, View rootView, Dialog loadingDialog){
		super();
		this.fragment = fragment;
		this.rootView = rootView;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		String msg = "" + statusCode + ":" + error.getMessage();
		Log.i("SheshuishenqingJms2Fragment", msg);
		AppUtils.showMessage(fragment.getActivity(), "网络请求异常!");
		loadingDialog.dismiss();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String json = new String(responseBody,"UTF-8");
			Log.i("SheshuishenqingJms2Fragment", json);//输出日志
			JSONObject jb = (JSONObject) JSONValue.parse(json);
			// Expects an object with a SQJMSCLLIST array; each element must have code and name,
			// since a missing one makes toString throw and the catch reports a parse error.
			JSONArray ja = (JSONArray)jb.get("SQJMSCLLIST");
			
			// Items are cleared before refilling, so a repeated load does not duplicate the grid
			// entries.
			fragment.items.clear();
			
			int count = ja.size();
			for (int i=0;i<count;i++){
				Map<String,String> obj = new HashMap<String,String>();
				JSONObject job = (JSONObject) ja.get(i);
				obj.put("cl_dm", job.get("code").toString());
				obj.put("cl_mc", job.get("name").toString());
				fragment.items.add(obj);
			}
			
			JmsItemAdapter ja1 = new JmsItemAdapter(fragment, fragment.getActivity());
			fragment.gridView = (GridView)rootView.findViewById(R.id.fragment_sheshuishenqing_jms2_gridView1);
			fragment.gridView.setAdapter(ja1);
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showMessage(fragment.getActivity(), "解析服务器数据错误!");
		}
		
		// Runs on both success and parse error; onFailure dismisses it as well.
		loadingDialog.dismiss();
	}
}
