/*
 * Handles the response that lists the tax items for a relief request. On success it parses the
 * JSON, rebuilds the shared item list inside jmsSqInfo with each entry's code and name, installs a
 * new Jms1ItemAdapter both on the list view and as the fragment's helper, and wires item clicks to
 * the edit dialog. Failure or a parse error shows a message, and the loading dialog is closed on
 * every path.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class Jms1LoadHandler extends AsyncHttpResponseHandler{
	
	final SheshuishenqingJms1Fragment fragment;
	private final View rootView;
	private final Dialog loadingDialog;
	
	Jms1LoadHandler(SheshuishenqingJms1Fragment fragment, View rootView, Dialog loadingDialog){
		super();
		this.fragment = fragment;
		this.rootView = rootView;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		loadingDialog.dismiss();
		String msg = "" + statusCode + ":" + error.getMessage();
		Log.i("SheshuishenqingJms1Fragment", msg);
		AppUtils.showMessage(fragment.getActivity(), "网络请求异常!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String json = new String(responseBody,"UTF-8");
			Log.i("SheshuishenqingJms1Fragment", json);//输出日志
			JSONObject jb = (JSONObject) JSONValue.parse(json);
			// The body must be a JSON object whose SQJMSZLIST key is an array; a missing key or a
			// non-object body throws and is reported by the catch.
			JSONArray ja = (JSONArray)jb.get("SQJMSZLIST");
			
			List<Map<String,String>> jmszList = fragment.jmsSqInfo.getJmsz();
			// Clearing first drops any earlier items, including amounts already entered, so each
			// load starts from the server's list.
			jmszList.clear();
			
			int count = ja.size();
			for (int i=0;i<count;i++){
				Map<String,String> obj = new HashMap<String,String>();
				JSONObject job = (JSONObject) ja.get(i);
				obj.put("zsxm_dm", job.get("code").toString());
				obj.put("zsxm_mc", job.get("name").toString());
				jmszList.add(obj);
			}
			
			Jms1ItemAdapter jms1ItemAdapter = new Jms1ItemAdapter(fragment, fragment.getActivity(), jmszList);
			fragment.helper = jms1ItemAdapter;
			ListView listView = (ListView)rootView.findViewById(R.id.fragment_sheshuishenqing_jms1_listView);
			listView.setAdapter(jms1ItemAdapter);
			listView.setOnItemClickListener(new Jms1ItemClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showMessage(fragment.getActivity(), "解析服务器数据错误!");
		}
		
		// Runs on both success and parse error; onFailure dismisses the dialog itself.
		loadingDialog.dismiss();
	}
}
