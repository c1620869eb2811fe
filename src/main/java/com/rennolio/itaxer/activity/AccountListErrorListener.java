/*
 * Handles a failed account-list request. It posts what=0 to the activity's handler, which closes
 * the loading dialog without calling setupAdapter, then shows the Volley error and logs it.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class AccountListErrorListener implements Response.ErrorListener {

	final TaxchatAccountListActivity activity;
	
	AccountListErrorListener(TaxchatAccountListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Message message= new Message();
		message.what=0;
		activity.handler.sendMessage(message);
		DialogUtil.showVolleyError(activity.getApplicationContext(), error);
		LogUtil.log("ysyc", "error");
		
	}
	
	
	

}
