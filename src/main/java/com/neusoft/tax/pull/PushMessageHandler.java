/*
 * Handles the raw bytes of the polling reply and decodes them as UTF-8 JSON. When flag is "true",
 * it maps the action to a showNotification mode, passing title, msg as the text and content as the
 * target. Failures are only logged.
 */
package com.neusoft.tax.pull;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class PushMessageHandler extends AsyncHttpResponseHandler {

	final PollingService service;
	PushMessageHandler(PollingService pollingService) {
		this.service = pollingService;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
		
		try {
			// The body may be null when no response arrived, so it is decoded only when present.
			Log.i("TAX", "Error:"+(arg2 != null ? new String(arg2,"UTF-8") : null));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}		
		arg3.printStackTrace();
	}
	@Override
	public void onSuccess(int statucode, Header[] headers, byte[] bytes) {
		try {
			Object parsed = JSONValue.parse(new String(bytes,"UTF-8"));
			// Any result that is not a JSON object stops here, including the null that
			// JSONValue.parse gives for text it cannot parse.
			if (!(parsed instanceof JSONObject)) {
				Log.i("TAX", "Unexpected response");
				return;
			}
			JSONObject resp = (JSONObject) parsed;
			Log.i("TAX", resp.toString());
			String flag = (String) resp.get("flag");
			Log.i("TAX", "Content:" +  (String)resp.get("content"));
			// flag is compared as the string "true", not as a JSON boolean.
			if (flag.equals("true")) {
				String action = (String) resp.get("action");
				String content = (String) resp.get("content");
				String title = (String) resp.get("title");
				String message = (String) resp.get("msg");
				String msgStatus = (String) resp.get("status");
				// PUSH_ACTION_START_APP maps to "open", PUSH_ACTION_OPEN_URL to "url" and
				// PUSH_ACTION_OPEN_ACT to "act"; any other action shows nothing.
				if(action.equals("PUSH_ACTION_START_APP")){
					// Show Message
					Log.i("TAX", "PUSH_ACTION_START_APP");
					service.showNotification("open", title,
							message, content);
				} else if(action.equals("PUSH_ACTION_OPEN_URL")) {
					// Show Message
					Log.i("TAX", "PUSH_ACTION_OPEN_URL");
					service.showNotification("url", title,
							message, content);
				} else if(action.equals("PUSH_ACTION_OPEN_ACT")) {
					// Show Message
					Log.i("TAX", "PUSH_ACTION_OPEN_ACT");
					service.showNotification("act", title,
							message, content);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
	}
}
