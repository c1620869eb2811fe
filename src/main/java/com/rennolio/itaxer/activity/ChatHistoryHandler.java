/*
 * Main-thread handler for the chat history screen: every message closes its progress dialog, and
 * only what == 1 also refills the message list.
 */
package com.rennolio.itaxer.activity;

import android.os.Handler;
import android.os.Message;

import com.rennolio.itaxer.util.DialogUtil;

class ChatHistoryHandler extends Handler {
	final ChatHistoryActivity activity;

	ChatHistoryHandler(ChatHistoryActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		DialogUtil.dismiss(activity.progressDialog);
		if (msg.what == 1) {
			activity.fillMessageList();
		}
	}
}
