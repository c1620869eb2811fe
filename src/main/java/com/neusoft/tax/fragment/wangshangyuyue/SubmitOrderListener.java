/*
 * Submits the appointment shown in OrderDetailDialog. It closes the dialog, puts the order's tax
 * code, business type code, date, bsfft code and time-slot code into a map, and serializes the map
 * to JSON. That JSON is sent as the single "json" form parameter in a POST to the save action on
 * the server URL from the helper. A progress dialog is stored on the fragment before the post, so
 * SubmitOrderCallback can dismiss it when the reply or the failure arrives.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;
import android.view.View.OnClickListener;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

class SubmitOrderListener implements OnClickListener
{
	final OrderDetailDialog dialog;

	SubmitOrderListener(OrderDetailDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.dismiss();//保错预约信息
		String url = dialog.fragment.helper.getServerUrl(dialog.fragment.getActivity());
		String address = url
				+ "/wsbs/InteractionByMobileAction.do?method=saveYyFwDt";
		RequestParams params =new RequestParams();
		Map<String,String> mapRequestParams=new HashMap<String,String>();
		mapRequestParams.put("swdm", dialog.orderInfo.getTaxCode());//税务代码
		mapRequestParams.put("yyywlx_dm", dialog.orderInfo.getBusinessTypeCode());//业务代码
		mapRequestParams.put("yyrq", dialog.orderInfo.getAppointmentDate());//预约日期
		mapRequestParams.put("bsfft_dm", dialog.orderInfo.getBsfftCode());//办税方式代码
		mapRequestParams.put("yysjd_dm", dialog.orderInfo.getRemark());//预约时间断代码
		String jsonParams= org.json.simple.JSONValue.toJSONString(mapRequestParams);
		params.put("json", jsonParams);
		// This must be assigned before post(), because the callback dismisses
		// fragment.progressDialog on both success and failure.
		dialog.fragment.progressDialog=dialog.fragment.helper.showProgressDialog(dialog.fragment.getActivity(), "", dialog.fragment.getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(
				dialog.fragment.getActivity().getBaseContext())
				.post(address, params, new SubmitOrderCallback(this));
	}
}
