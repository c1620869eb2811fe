/*
 * Applies a successful account deletion in TaxChatActivity: on code 0 it removes the entry at
 * accountCount, set by TaxChatAccountClickListener, and pushes the shortened list to the adapter;
 * other codes leave the list untouched.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;

import org.json.JSONObject;

class TaxChatDeleteResponseListener implements Response.Listener {
	final TaxChatActivity activity;

	
	TaxChatDeleteResponseListener(TaxChatActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleResponse(JSONObject response) {
		Message msg = new Message();
		if (response.optInt("code", -1) == 0) {
			activity.accounts.remove(activity.accountCount);
			activity.accountAdapter.setAccounts(activity.accounts);
			activity.accountAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onResponse(Object object) {
		handleResponse((JSONObject)object);
	}
}
