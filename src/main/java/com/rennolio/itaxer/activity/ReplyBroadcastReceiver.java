/*
 * Receives polled replies as a parcelable list under "reply_message", stores them as historyItems
 * and posts what=2, so ChatOnlineHandler calls refreshMessages(2) on its thread.
 */
package com.rennolio.itaxer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import java.util.ArrayList;

class ReplyBroadcastReceiver extends BroadcastReceiver {

	final ChatOnlineActivity activity;

	ReplyBroadcastReceiver(ChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ArrayList chatItems = intent
				.getParcelableArrayListExtra("reply_message");
		activity.historyItems = chatItems;
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
