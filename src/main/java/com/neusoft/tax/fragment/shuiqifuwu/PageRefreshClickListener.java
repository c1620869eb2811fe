/*
 * On click, sets the fragment's refresh flag, which PageStatusResponseHandler reads to show its
 * success toast, and calls download again.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;

class PageRefreshClickListener implements View.OnClickListener {

	final Dtzt_Fragment_p fragment;

	PageRefreshClickListener(Dtzt_Fragment_p fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refresh = true;
		fragment.download();
	}
}
