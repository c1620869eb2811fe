/*
 * Click listener tied to a Shuiqifuwu_Nsrxx_Activity; its onClick body is empty, so clicks do
 * nothing.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;

class NsrxxClickListener implements View.OnClickListener {
	final Shuiqifuwu_Nsrxx_Activity activity;

	NsrxxClickListener(Shuiqifuwu_Nsrxx_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
	}
}
