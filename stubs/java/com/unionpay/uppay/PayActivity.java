// Stand-in for the UnionPay SDK's payment screen (a billing service): it takes no payment and answers unpaid.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Answers its caller at once with the extra "pay_result": "cancel" (nothing was paid). Only a test may set
 * {@link #payResult} to another answer ("success" or "fail") before the screen starts.
 */
public class PayActivity extends Activity {

	public static String payResult = "cancel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = new Intent();
		data.putExtra("pay_result", payResult);
		setResult("success".equals(payResult) ? RESULT_OK : RESULT_CANCELED, data);
		finish();
	}
}
