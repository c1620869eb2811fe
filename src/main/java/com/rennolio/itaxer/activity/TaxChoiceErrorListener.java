/*
 * On a failed request from the tax choice screen, posts what=0 to the activity's handler so it can
 * end its loading state, then shows the Volley error and logs it.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class TaxChoiceErrorListener implements Response.ErrorListener {
	
	final TaxChoiceActivity activity;
	
	TaxChoiceErrorListener(TaxChoiceActivity activity){
		this.activity=activity;
	}
	/**
	 * 错误处理
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		Message msg=new Message();
		msg.what=0;
		activity.handler.sendMessage(msg);
		DialogUtil.showVolleyError(activity, error);
		LogUtil.log("ysyc", "error");

	}

}
