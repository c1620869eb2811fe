/*
 * Handles the confirm tap of the submission page by copying the typed reason into the fragment's
 * shared jmsSqInfo and stopping with a prompt if it is empty. Otherwise it shows a loading dialog
 * and posts a request with a URL-encoded JSON of four jmsSqInfo fields plus up to four attached
 * byte arrays. The dialog goes to JmsSubmitResponseHandler, which closes it once the server
 * answers.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

	/**
	 * 确定按钮的Listener
	 * */
	class JmsSubmitClickListener implements View.OnClickListener {
		
		final SheshuishenqingJms3Fragment fragment;
		private final View view;
		
		JmsSubmitClickListener(SheshuishenqingJms3Fragment fragment,View view){
			this.fragment = fragment;
			this.view = view;
		}

		@Override
		public void onClick(View v) {
			EditText textShuoming = (EditText) view.findViewById(R.id.fragment_sheshuishenqing_jms3_editText);
			// The reason is stored in jmsSqInfo before it is checked, so even a rejected empty
			// value overwrites the stored one.
			fragment.jmsSqInfo.setJmsly(textShuoming.getText().toString());
			
			if(fragment.jmsSqInfo.getJmsly() == null || "".equals(fragment.jmsSqInfo.getJmsly())){
				AppUtils.showMessage(fragment.getActivity(), "请输入申请理由!");
				return;
			}
			
			AppUtils tempUtils = new AppUtils();
			final Dialog dialog = tempUtils.showLoadingDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
			String address = tempUtils.getServerAddress(fragment.getActivity());
			
			//附带文件
			RequestParams params = new RequestParams();
			//json
			Map map = new HashMap();
			map.put("jmlx_dm", fragment.jmsSqInfo.getJmlx_dm());
			map.put("swdm", fragment.jmsSqInfo.getSwdm());
			map.put("jmsly", fragment.jmsSqInfo.getJmsly());
			map.put("jmsz", fragment.jmsSqInfo.getJmsz());
			String jsonString = "";
			try {
				// The JSON text is URL-encoded as UTF-8 before going into the form; if encoding
				// threw, jsonString would stay empty and an empty json field would be sent.
				jsonString = URLEncoder.encode(org.json.simple.JSONValue.toJSONString(map),"utf-8");
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}
			params.put("json",jsonString);
			//文件
			if(fragment.jmsSqInfo.getTheFile01() != null){
				params.put("theFile01",new ByteArrayInputStream(fragment.jmsSqInfo.getTheFile01()));
			}
			if(fragment.jmsSqInfo.getTheFile02() != null){
				params.put("theFile02",new ByteArrayInputStream(fragment.jmsSqInfo.getTheFile02()));
			}
			if(fragment.jmsSqInfo.getTheFile03() != null){
				params.put("theFile03",new ByteArrayInputStream(fragment.jmsSqInfo.getTheFile03()));
			}
			if(fragment.jmsSqInfo.getTheFile04() != null){
				params.put("theFile04",new ByteArrayInputStream(fragment.jmsSqInfo.getTheFile04()));
			}
			
			//保存减免申请资料
			AsyncHttpClient httpClient = HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext());
			String urlCheck = address + "/wsbs/InteractionByMobileAction.do?method=saveJmSqTb";
			// The path assigned here replaces the one above, and the post below prefixes it with
			// the server address.
			urlCheck ="/wsbs/InteractionByMobileSssqAction.do?method=saveJmSqTb";
			httpClient.post(address + urlCheck, params, new JmsSubmitResponseHandler(this,dialog));
		}
		
	}
