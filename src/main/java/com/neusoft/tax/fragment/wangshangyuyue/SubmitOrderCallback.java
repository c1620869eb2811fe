/*
 * Handles the JSON reply to the appointment-save request sent by SubmitOrderListener. On success
 * it reads the message and flag fields and opens an OrderResultDialog with them. On failure it
 * shows a network error message instead. Both paths dismiss the progress dialog that
 * SubmitOrderListener stored on the fragment.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class SubmitOrderCallback extends JsonResponseHandler
{

	final SubmitOrderListener listener;

	SubmitOrderCallback(SubmitOrderListener submitOrderListener)
	{
		super();
		listener = submitOrderListener;
	}

	@Override
	public void onFailure(Throwable arg0, JSONObject errorResponse)
	{
		System.out.println("onFailure");
		System.out.println(arg0);
		super.onFailure(arg0,errorResponse);
		listener.dialog.fragment.progressDialog.dismiss();
		AppUtils.showMessage(
				listener.dialog.fragment.getActivity(),
				"网络通讯异常,无法获取证件类型!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		// If a field is missing, getString throws and the values stay empty. The result dialog
		// still opens, and its OK button then will not finish the activity.
		String message="";
		String flag="";
		try
		{
			message = response.getString("message");
			flag= response.getString("flag");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}	
		new OrderResultDialog(listener.dialog.fragment, listener.dialog.fragment.getActivity(), R.style.MyDialog,message,flag).show();//返回数据后提示用户进行预约和导航操作
		listener.dialog.fragment.progressDialog.dismiss();		
	}
}
