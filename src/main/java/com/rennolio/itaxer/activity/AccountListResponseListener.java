package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.parser.TaxchatAccountParser;

import org.json.JSONObject;

class AccountListResponseListener implements Response.Listener {

	final TaxchatAccountListActivity activity;
	
	AccountListResponseListener(TaxchatAccountListActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(Object response) {
		handleItemsResponse((JSONObject)response);
	}
	
	/**
	 * Posts a message for every code; any code other than 0 reaches the handler as a failure,
	 * so the loading dialog can be closed.
	 */
	public void handleItemsResponse(JSONObject jsonObject){
		Message msg=new Message();
		int code=jsonObject.optInt("code",-1);
		if (code==0) {
			TaxchatAccountParser parser=new TaxchatAccountParser();
			try {
				// Stored before the message is sent, so the handler's setupAdapter sees the new
				// beans.
				activity.beans=parser.parseList(jsonObject.optJSONArray("items"));

				msg.what=1;
			} catch (AppException e) {
				e.printStackTrace();
				msg.what=0;
			}
			
		} else {
			msg.what=0;
		}
		activity.handler.sendMessage(msg);
	}

}
