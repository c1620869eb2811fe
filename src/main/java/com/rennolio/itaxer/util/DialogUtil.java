package com.rennolio.itaxer.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Spinners, toasts and the network-error message of the chat part's screens.
 */
public class DialogUtil {

	/**
	 * Shows a spinner with the given text and returns it, so the caller can dismiss it when the reply comes.
	 */
	public static ProgressDialog showProgress(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		// Back does not close it, so the spinner stays until the caller dismisses it.
		dialog.setCancelable(false);
		dialog.setIndeterminate(true);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.show();
		return dialog;
	}

	public static ProgressDialog showProgress(Context context) {
		// The default text for callers that bring no message of their own.
		return showProgress(context, "正在加载...");
	}

	public static ProgressDialog showProgressDialog(Context context, String message) {
		return showProgress(context, message);
	}

	public static ProgressDialog showProgressDialog(Context context) {
		return showProgress(context);
	}

	public static ProgressDialog createProgressDialog(Context context) {
		return showProgress(context);
	}

	/**
	 * Null-safe: a dialog that was never made is skipped.
	 */
	public static void dismiss(Dialog dialog) {
		// A dialog that is already closed is skipped as well.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static void dismissDialog(Dialog dialog) {
		dismiss(dialog);
	}

	public static void showToast(Context context, String message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	public static void showMessage(Context context, String message, int duration) {
		showToast(context, message, duration);
	}

	/**
	 * Tells the user why a request failed.
	 */
	public static void showError(Context context, VolleyError error) {
		String message;
		// Each known error type gets its own message for the user.
		if (error instanceof TimeoutError) {
			message = "网络连接超时，请稍后再试";
		} else if (error instanceof NoConnectionError) {
			message = "网络连接失败，请检查网络";
		} else if (error instanceof ServerError) {
			message = "服务器异常，请稍后再试";
		} else {
			// Any other kind of error gets the general message.
			message = "请求失败，请稍后再试";
		}
		showToast(context, message, Toast.LENGTH_SHORT);
	}

	public static void showVolleyError(Context context, VolleyError error) {
		showError(context, error);
	}
}
