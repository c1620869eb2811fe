// Stand-in for the UnionPay mobile payment SDK's entry point (a billing service, not on Maven Central).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the payment screen for a payment serial number (TN); the screen's answer comes back to the caller's
 * onActivityResult with the extra "pay_result".
 */
public class UPPayAssistEx {

	/** The request code the payment screen answers. */
	public static final int REQUEST_CODE = 10;

	public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
			String tn, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, REQUEST_CODE);
		return 0;
	}
}
