/*
 * On click, sets the fragment's refresh flag, which StatusResponseHandler reads to show its
 * success toast, and calls download again.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;

class MonitorRefreshClickListener implements View.OnClickListener {

	final Dtzt_Fragment fragment;

	MonitorRefreshClickListener(Dtzt_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.refresh = true;
		fragment.download();
	}
}
