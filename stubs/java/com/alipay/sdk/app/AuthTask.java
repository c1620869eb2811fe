// Stand-in for the Alipay SDK's sign-in (com.alipay.sdk.app.AuthTask); no Alipay app or service is here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Alipay's account authorisation. It answers as the Alipay app of the device would: with no
 * Alipay account signed in ({@link #account} null, the default) the user cannot authorise and the result is
 * "6001" (cancelled); with one, the request is granted and the result carries an auth code for that account,
 * which the stand-in tax server reads back (account id, "_", the request's target_id).
 */
public class AuthTask {

	/** The Alipay user id signed in on this device, or null. */
	public static String account;

	private final Activity activity;

	public AuthTask(Activity activity) {
		this.activity = activity;
	}

	/** Blocks like the real call (run it off the main thread); returns resultStatus, result and memo. */
	public Map<String, String> authV2(String authInfo, boolean showLoading) {
		// showLoading is ignored here, while Alipay's AuthTask shows a loading mark as it works
		// when it is true.
		Map<String, String> request = new HashMap<String, String>();
		for (String pair : authInfo.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				request.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		Map<String, String> result = new HashMap<String, String>();
		String appId = request.get("app_id");
		if (appId == null || appId.length() == 0) {
			result.put("resultStatus", "4000");
			result.put("memo", "系统异常");
			result.put("result", "");
		} else if (account == null) {
			result.put("resultStatus", "6001");
			result.put("memo", "用户取消");
			result.put("result", "");
		} else {
			String targetId = request.get("target_id");
			result.put("resultStatus", "9000");
			result.put("memo", "处理成功");
			result.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code=" + account + "_"
					+ targetId + "&user_id=" + account + "&alipay_open_id=" + account);
		}
		return result;
	}
}
