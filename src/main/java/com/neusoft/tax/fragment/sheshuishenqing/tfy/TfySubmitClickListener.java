/*
 * Validates the first Tfy page and submits it. It requires a non-empty serial number, two dates
 * that parse and are in order, and a selected reason, and each failed check shows a prompt and
 * stops. Once all pass, the fields go into a JSON map that is URL-encoded and posted as the form
 * field "json", with a loading dialog that TfySubmitResponseHandler closes.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

import android.app.Dialog;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

	/**
	 * 提交按钮点击事件
	 * */
	class TfySubmitClickListener implements View.OnClickListener {
		
		final SheshuishenqingTfy0Fragment fragment;
		TfySubmitClickListener(SheshuishenqingTfy0Fragment fragment){
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			
			String serialNo = fragment.serialNoEdit.getText().toString();
			if(serialNo == null || "".equals(serialNo)){
				AppUtils.showMessage(fragment.getActivity(), "请输入纳税人流水号!");
				return;
			}
			
			String startDateString = fragment.startDateText.getText().toString();
			String endDateString = fragment.endDateText.getText().toString();
			// Both labels go through parseDate, so an unset or badly formed label yields null and
			// stops at the check below.
			Date startDate = fragment.parseDate(startDateString);
			Date endDate = fragment.parseDate(endDateString);
			if(startDate == null || endDate == null){
				AppUtils.showMessage(fragment.getActivity(), "请选择停业时间段!");
				return;
			}
			// Equal dates pass, so a one-day period is allowed; only a start later than the end is
			// rejected.
			if(startDate.getTime() > endDate.getTime()){
				AppUtils.showMessage(fragment.getActivity(), "停业期限起始时间大于截止时间!");
				return;
			}
			
			// getSelectedItem returns null when nothing is selected, for example with an empty
			// adapter.
			ReasonType reasonType = (ReasonType) fragment.reasonSpinner.getSelectedItem();
			if(reasonType == null){
				AppUtils.showMessage(fragment.getActivity(), "请选择停业原因类型!");
				return;
			}else{
				String tylx = reasonType.getCode();// 01装修，02春节长假，03其他
				String remark = fragment.remarkEdit.getText().toString();
				
				System.out.println(serialNo);
				System.out.println(startDateString);
				System.out.println(endDateString);
				System.out.println(tylx);
				System.out.println(remark);
				

				//显示提示对话框
				final Dialog dialog = fragment.dialogUtils.showLoadingDialog(fragment.getActivity(), "", fragment.getActivity().getResources().getString(R.string.prompt_message));
				String address = fragment.dialogUtils.getServerAddress(fragment.getActivity());
				//json
		        Map map = new HashMap();
		        map.put("tyDateBegin", startDateString);
		        map.put("tyDateEnd", endDateString);
		        map.put("tyyyms", remark);
		        map.put("tylx", tylx);
		        map.put("selectedLSH", serialNo);
		        String jsonString = JSONValue.toJSONString(map);
		        // If encoding threw, jsonString would keep the raw JSON rather than becoming
		        // empty, unlike the Jms submit path.
		        try {
					jsonString = URLEncoder.encode(jsonString,"utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
		        RequestParams params = new RequestParams();
		        params.put("json",jsonString);
				
				AsyncHttpClient httpClient = HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext());
				// Unlike the Jms submission, this request has no file parts, only the json field.
				String urlCheck = address + "/wsbs/InteractionByMobileAction.do?method=tfySave";
				httpClient.post(urlCheck, params, new TfySubmitResponseHandler(this,dialog));
			}
		}
		
	}
