/*
 * Switch-user confirmation calls AppUtils.clearSession and sends an asynchronous logout request to
 * the server. It then opens NewMainActivity and finishes the current activity without waiting for
 * the reply.
 */
package com.neusoft.tax.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.neusoft.tax.NewMainActivity;

class SwitchUserConfirmListener implements
		DialogInterface.OnClickListener {

	final SwitchUserClickListener parent;

	SwitchUserConfirmListener(SwitchUserClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {

		new AppUtils().clearSession((Activity) parent.dialog.context);

		// The logout request carries the session cookie; LogoutResponseHandler clears the cookies
		// once it has ended.
		String url = new AppUtils().getServerUrl((Activity) (parent.dialog.context));
		// Appends the logout page path to the server URL read through AppUtils.
		url = url + "/logout.jsp";
		HttpClientManager
				.getInstance()
				.getHttpClient(parent.dialog.context)
				.get(url, new LogoutResponseHandler(this));

		// The get call returns at once, so LogoutResponseHandler runs later, possibly after this
		// activity has started finishing.
		Intent intent = new Intent();
		intent.setClass(parent.dialog.context, NewMainActivity.class);
		parent.dialog.context.startActivity(intent);
		((Activity) (parent.dialog.context)).finish();
	}

}
