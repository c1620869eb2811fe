package com.rennolio.itaxer.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The bot chat's twin of InputTextWatcher: textMode tracks whether there is text to send, and the send button shows
 * the send icon or the more-options icon accordingly.
 */
class EchatInputTextWatcher implements TextWatcher {

	final EChatOnlineActivity activity;

	EchatInputTextWatcher(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the length counts, so text of spaces alone still switches to send mode. A drawable
		// name missing from resources gives id 0, and the button goes blank.
		if (s.length() > 0) {
			activity.textMode = true;
			activity.sendButton.setImageResource(activity.getResources()
					.getIdentifier("chat_send_message", "drawable", activity.getPackageName()));
		} else {
			activity.textMode = false;
			activity.sendButton.setImageResource(activity.getResources()
					.getIdentifier("message_send_more_button", "drawable", activity.getPackageName()));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
