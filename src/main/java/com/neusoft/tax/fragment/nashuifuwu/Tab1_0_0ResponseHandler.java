/*
 * Handles the server's reply to a consultation submission. On success it stores the assigned
 * number, the password and the message in the local table xinxi. It then shows QueryResultDialog
 * with the number and password. On failure or a non-success status it only reports an error. It
 * reads the fragment's edit texts and progress dialog through the submit listener.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.DatabaseHelper;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class Tab1_0_0ResponseHandler extends JsonResponseHandler{

	final Tab1_0_0SubmitClickListener submitListener;

	Tab1_0_0ResponseHandler(Tab1_0_0SubmitClickListener tab1_0_0SubmitClickListener) {
		submitListener = tab1_0_0SubmitClickListener;
	}

	@Override
	public void onFailure(Throwable error, JSONObject errorResponse) {
		System.out.println("onFailure");
		System.out.println(error);
		super.onFailure(error, errorResponse);
		// The progress dialog was opened by the submit listener before posting, so each outcome
		// must dismiss it.
		submitListener.fragment.progressDialog.dismiss();
		AppUtils.showMessage(submitListener.fragment.getActivity(),
				"网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// A status other than "success", including null, takes the else branch.
		SubmitResult submitResult = submitListener.fragment.utils
				.parseSubmitResult(response);
		if ("success".equals(submitResult.getStatus())) {
			DatabaseHelper helper = DatabaseHelper
					.getInstance(submitListener.fragment.getActivity());
			// The message text goes into the column biaoti, and the password is read from the edit
			// text when the reply arrives, not when the request was sent.
			helper.execSQL(
					"insert into xinxi (bianhao,mima,biaoti) values (?,?,?)",
					new String[] { submitResult.getNumber(),
							submitListener.fragment.passwordEditText.getText()
									.toString(),
							submitListener.fragment.accountEditText.getText()
									.toString() });
			submitListener.fragment.progressDialog.dismiss();
			final QueryResultDialog dialog = new QueryResultDialog(submitListener.fragment,
					submitListener.fragment.getActivity(), R.style.MyDialog,
					submitResult.getNumber(), submitListener.fragment.passwordEditText.getText()
							.toString());
			// Confirming this dialog finishes the activity, so the user leaves the screen after
			// seeing the number.
			dialog.show();
		} else {
			submitListener.fragment.progressDialog.dismiss();
			AppUtils.showMessage(submitListener.fragment.getActivity(),
					"提交未成功!");
		}
	}

}
