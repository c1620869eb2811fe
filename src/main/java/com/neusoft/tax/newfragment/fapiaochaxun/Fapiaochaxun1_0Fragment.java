/*
 * Builds the invoice query screen and immediately posts the query whose reply
 * FapiaochaxunResponseHandler shows. The "checkType", "info" and "f_verifycode" extras from the
 * hosting activity's intent are packed into a JSON object, URL-encoded and sent as the "json" form
 * field to the query3 action. No verify code or encryption is used on this path.
 */
package com.neusoft.tax.newfragment.fapiaochaxun;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

public class Fapiaochaxun1_0Fragment extends BaseFragment {
	/**
	 * Holds first the JSON text and then its URL-encoded form for the request built in
	 * createViewImpl.
	 */
	private String encodedJson; 

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.activity_fapiaochaxun, null, true);
		// Read only for logging; the request itself is built from the three extras below.
		String reusult = getActivity().getIntent().getExtras().getString("result");//过程变量
		Log.i("TAX", "Fapiaochaxun:reusult:" + reusult);
		final TextView resultView = (TextView) view
				.findViewById(R.id.activity_fapiaochaxun_textView);
		String info = getActivity().getIntent().getExtras().getString("info");
		String checkType = getActivity().getIntent().getExtras().getString("checkType");
		String f_verifycode = getActivity().getIntent().getExtras().getString("f_verifycode");	
		
		String Fapiaofangweiurl = new AppUtils().getBaseUrl(getActivity());
			Fapiaofangweiurl = Fapiaofangweiurl+ "/wsbs/FpcxAction.do?method=query3";
			Map map = new HashMap();
			map.put("checkType", checkType);
			map.put("info", info);
			map.put("f_verifycode", f_verifycode);
			Log.i("TAX","f_verifycode:" + info);
			Log.i("TAX", "Fapiaofangweijsoninfo:" + info );
			// The three strings become members of one JSON object, in whatever order the HashMap
			// yields them.
			encodedJson = JSONValue.toJSONString(map);
			
			try{
				// Turns, for example, {"info":"X"} into %7B%22info%22%3A%22X%22%7D; if UTF-8 were
				// unsupported, the field would keep the plain JSON text.
				encodedJson = URLEncoder.encode(encodedJson, "utf-8");// urlencode报文信息
			   }catch(UnsupportedEncodingException e)
			   {
				e.printStackTrace();
			   }
			RequestParams params = new RequestParams();
			params.put("json", encodedJson);
			Log.i("TAX", "FapiaofangweijsonText:" + params);

			
			
			AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext());
			AppUtils m = new AppUtils();
			final Dialog progressDialog = m.createProgressDialog(getActivity(), "", getResources().getString(R.string.prompt_message));
		    
			// The post is asynchronous; the view returns at once and the handler fills resultView
			// later.
			client.post(Fapiaofangweiurl, params, new FapiaochaxunResponseHandler(this, progressDialog,resultView));
		


		return view;
	}

}
