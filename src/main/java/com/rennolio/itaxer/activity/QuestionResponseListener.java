package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.parser.EchatMsgParser;

import org.json.JSONObject;

/**
 * The bot's answer: on code 0 it is parsed into the activity's messageBean and what=1 shows it; any other code or a
 * parse failure sends what=0, which only closes the spinner.
 */
class QuestionResponseListener implements Response.Listener<JSONObject> {

	final EChatOnlineActivity activity;

	QuestionResponseListener(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Message msg = new Message();
		// A reply with no "code" reads as -1 and so counts as failure.
		if (response.optInt("code", -1) == 0) {
			try {
				// messageBean is written before the message is sent, so the handler already has
				// the new answer when what=1 arrives.
				activity.messageBean = new EchatMsgParser().parse(response);
				msg.what = 1;
			} catch (AppException e) {
				e.printStackTrace();
				msg.what = 0;
			}
		} else {
			msg.what = 0;
		}
		activity.handler.sendMessage(msg);
	}
}
