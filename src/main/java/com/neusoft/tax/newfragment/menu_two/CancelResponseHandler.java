/*
 * Receives the reply to the cancel request that DetailCancelListener posts. On success it does not
 * inspect the body: it dismisses the progress dialog and tells the hosting MenuTwoActivity to set
 * back step "00". On failure it logs the status and error message and shows two messages.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.base.AppUtils;

import org.apache.http.Header;

class CancelResponseHandler extends AsyncHttpResponseHandler {
	private final Dialog dialog;
	final DetailCancelListener parent;

	CancelResponseHandler(DetailCancelListener detailCancelListener, Dialog dialog) {
		this.parent = detailCancelListener;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		System.out.println((new StringBuilder(String.valueOf(statusCode)))
				.append(":").append(error.getMessage()).toString());
		// The fragment is reached through the parent chain: cancel listener, then detail handler,
		// then item click listener, then its fragment.
		AppUtils.showMessage(this.parent.parent.parent.fragment.getActivity(),"服务请求错误!");
		Toast.makeText(
				this.parent.parent.parent.fragment.getActivity(),
				"网络请求异常!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			new String(responseBody, "UTF-8");
			// The dialog is the progress dialog passed down from HeDingMXResponseHandler through
			// DetailCancelListener.
			dialog.dismiss();
			//新核定申请撤销，返回页面
			((MenuTwoActivity)this.parent.parent.parent.fragment.getActivity()).setBackStep("00");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
