// Stand-in for the Alipay demo's auth-result helper (com.alipay.sdk.pay.demo.AuthResult), not shipped in a jar.
package com.alipay.sdk.pay.demo;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus ("9000" done), and in the "&amp;"-separated result
 * the result_code ("200" granted) and auth_code.
 */
public class AuthResult {
	private String resultStatus;
	private String resultCode;
	private String authCode;

	public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		String result = rawResult.get("result");
		if (result == null) {
			return;
		}
		for (String pair : result.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = pair.substring(0, eq);
			String value = removeBrackets ? removeBrackets(pair.substring(eq + 1)) : pair.substring(eq + 1);
			if (key.equals("result_code")) {
				resultCode = value;
			} else if (key.equals("auth_code")) {
				authCode = value;
			}
		}
	}

	/** Drops the quotes or braces around a value. */
	private static String removeBrackets(String value) {
		if (value.length() >= 2 && (value.startsWith("\"") && value.endsWith("\"")
				|| value.startsWith("{") && value.endsWith("}"))) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getAuthCode() {
		return authCode;
	}
}
