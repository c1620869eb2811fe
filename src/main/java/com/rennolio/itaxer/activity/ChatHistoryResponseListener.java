/*
 * Turns a chat-history response into a message for the activity's handler. Code 0 parses the items
 * into historyList and posts what=1, while a parse failure, code 10000 or any other code posts
 * what=0. Only code 10000 also ends the pull refresh and shows the no-data string here.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.parser.ChatHistoryParser;
import com.rennolio.itaxer.util.DialogUtil;

import org.json.JSONObject;

class ChatHistoryResponseListener implements Response.Listener {

	final ChatHistoryActivity activity;

	ChatHistoryResponseListener(ChatHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleChatHistoryResponse((JSONObject) response);
	}

	public void handleChatHistoryResponse(JSONObject jsonObject) {
		Message msg = new Message();
		int code = jsonObject.optInt("code", -1);
		if (code == 0) {
			ChatHistoryParser parser = new ChatHistoryParser();
			try {
				activity.historyList = parser.parseList(jsonObject
						.optJSONArray("items"));
				// An empty page after the first means no older messages remain; an empty first
				// page shows no toast.
				if (activity.pageNumber > 1) {
					if (activity.historyList.size() == 0) {
						DialogUtil.showToast(activity.getApplicationContext(),
								"已加载全部", Toast.LENGTH_SHORT);
					}
				}

				msg.what = 1;
			} catch (AppException e) {
				e.printStackTrace();
				msg.what = 0;
			}
		} else if (code == 10000) {
			msg.what = 0;
			activity.refreshListView.onRefreshComplete();
			DialogUtil
					.showToast(activity.getApplicationContext(),
							activity.getString(activity.getResources()
									.getIdentifier("no_return_data", "string",
											activity.getPackageName())),
							Toast.LENGTH_SHORT);
		} else {
			msg.what = 0;
		}
		// One message is posted on every path, so the handler always gets a chance to end its
		// loading state.
		activity.handler.sendMessage(msg);
	}
}
