/*
 * Handles a chat send response: only code 0 is parsed, into pendingMessage, and then what=1 is
 * posted so ChatOnlineHandler calls refreshMessages(1).
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.parser.ChatMsgParser;

import org.json.JSONObject;

/**
 * 本地处理请求响应
 * 
 */
class ChatOnlineResponseListener implements Response.Listener {

	final ChatOnlineActivity activity;

	ChatOnlineResponseListener(ChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleChatOnlineResponse((JSONObject) response);
	}

	public void handleChatOnlineResponse(JSONObject jsonObject) {
		int code = jsonObject.optInt("code", -1);
		if (code == 0) {
			ChatMsgParser parser = new ChatMsgParser();
			try {
				// If parsing throws, no message is posted; any non-zero code is dropped the same
				// way, so the list stays as it was.
				activity.pendingMessage = parser.parse(jsonObject);
				Message msg = new Message();
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} catch (AppException e) {
				e.printStackTrace();
			}
		}
	}
}
