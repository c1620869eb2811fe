/*
 * Keeps the send button in step with the input field: any text sets isOnline true and shows the
 * send icon, and an empty field sets it false and shows the more-options icon.
 */
package com.rennolio.itaxer.activity;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

	final ChatOnlineActivity activity;

	InputTextWatcher(ChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checked after each edit, so clearing the field by any means switches back to the
		// more-options icon.
		if (s.length() > 0) {
			activity.isOnline = true;
			activity.sendButton
					.setImageResource(activity.getResources()
							.getIdentifier("chat_send_message", "drawable", activity.getPackageName()));
		} else {
			activity.isOnline = false;
			activity.sendButton.setImageResource(activity.getResources()
					.getIdentifier("message_send_more_button", "drawable",activity.getPackageName()));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
