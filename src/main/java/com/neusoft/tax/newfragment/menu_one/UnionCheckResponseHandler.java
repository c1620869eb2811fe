/*
 * Handles the checkUnion reply by switching the fragment's waiting dialog between its loading,
 * result and extra layouts. A network failure or any flag other than "000" hides the loading and
 * result layouts and shows the extra layout. Flag "000" shows the result layout and sends message
 * 3 to the fragment's handler two seconds later.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UnionCheckResponseHandler extends JsonResponseHandler{
	final UnionCheckClickListener clickListener;
	UnionCheckResponseHandler(UnionCheckClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		Log.i("TAX", "onFailure");
		Log.i("TAX",arg0.toString());
		clickListener.fragment.updateHelper.loadingLayout.setVisibility(View.GONE);
		clickListener.fragment.updateHelper.resultLayout.setVisibility(View.GONE);
		clickListener.fragment.updateHelper.extraLayout.setVisibility(View.VISIBLE);
		super.onFailure(arg0, arg1);	
		AppUtils.showToast(clickListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		String flag = "";
		String message = "";
		super.onSuccess(arg0, arg1, arg2);
		Log.i("TAX","onSuccess");
		Log.i("TAX",arg2.toString());
		
		// If the flag key is missing, get throws before either assignment, flag stays empty and
		// the else branch runs. If only message is missing, the catch clears message.
		try {
			flag = (String) arg2.get("flag");
			message = (String) arg2.get("message");
		} catch (JSONException e) {
			e.printStackTrace();
			message = "";
		}
		
		if("000".equals(flag)){
			clickListener.fragment.updateHelper.loadingLayout.setVisibility(View.GONE);
			clickListener.fragment.updateHelper.resultLayout.setVisibility(View.VISIBLE);
			clickListener.fragment.updateHelper.extraLayout.setVisibility(View.GONE);
			clickListener.fragment.handler.sendEmptyMessageDelayed(3, 2000);
			
			AppUtils.showToast(clickListener.fragment.getActivity(), message);
		}else{
			// The server's message is shown inside the dialog as well as in a toast.
			clickListener.fragment.updateHelper.messageView.setText(message);
			clickListener.fragment.updateHelper.loadingLayout.setVisibility(View.GONE);
			clickListener.fragment.updateHelper.resultLayout.setVisibility(View.GONE);
			clickListener.fragment.updateHelper.extraLayout.setVisibility(View.VISIBLE);
			
			AppUtils.showToast(clickListener.fragment.getActivity(), message);
		}
	}

}
