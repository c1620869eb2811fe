/*
 * Parses the account list reply for TaxChatActivity and posts the outcome to its handler: 1 after
 * a successful parse, and 0 for a parse failure, for code 10000 (with a no-data toast) or for any
 * other code.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatAccountBean;
import com.rennolio.itaxer.bean.parser.TaxchatAccountParser;
import com.rennolio.itaxer.util.DialogUtil;

import java.util.List;

import org.json.JSONObject;

class TaxChatListResponseListener implements Response.Listener {
	final TaxChatActivity activity;

	TaxChatListResponseListener(TaxChatActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleResponse(JSONObject response) {
		Message msg = new Message();
		if (response.optInt("code", -1) == 0) {
			// The old list is cleared before parsing, so a parse failure leaves accounts empty; on
			// success the field is replaced by the parsed list rather than refilled.
			activity.accounts.clear();
			TaxchatAccountParser taxchatAccountParser = new TaxchatAccountParser();
			try {
				List<TaxchatAccountBean> list = taxchatAccountParser
						.parseList(response.optJSONArray("items"));
				activity.accounts = list;
				msg.what = 1;
			} catch (AppException e) {
				e.printStackTrace();
				msg.what = 0;
			}
		} else if (response.optInt("code", -1) == 10000) {
			msg.what = 0;
			DialogUtil.showToast(
					activity.getApplicationContext(),
					activity.getString(activity
							.getResources()
							.getIdentifier("no_return_data",
									"string", activity.getPackageName())),
					Toast.LENGTH_SHORT);
		} else {
			msg.what = 0;
		}
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onResponse(Object object) {
		handleResponse((JSONObject) object);
	}
}
