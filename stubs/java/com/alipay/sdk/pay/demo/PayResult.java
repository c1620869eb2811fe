// Stand-in for the Alipay demo's payment-result helper (com.alipay.sdk.pay.demo.PayResult), not shipped in a jar.
package com.alipay.sdk.pay.demo;

import java.util.Map;

/** The result map of an Alipay payment: resultStatus ("9000" paid) and result. */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = rawResult.get("resultStatus");
		result = rawResult.get("result");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
