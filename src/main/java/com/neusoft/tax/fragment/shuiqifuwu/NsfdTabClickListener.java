/*
 * Click handler bound to one of two tab buttons on Shuiqifuwu_Nsfd_Activity. It selects that
 * button, deselects the other and loads the matching page under UrlConfig.welhost into the
 * activity's fragment.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.Button;

class NsfdTabClickListener implements View.OnClickListener {
	final Shuiqifuwu_Nsfd_Activity activity;
	private final Button button;

	NsfdTabClickListener(Shuiqifuwu_Nsfd_Activity activity,
			Button button) {
		this.activity = activity;
		this.button = button;
	}

	public void onClick(View v) {
		// Compares the stored button, not v.
		if (button == activity.framebtn_bm1) {
			activity.framebtn_bm1.setSelected(true);
			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/bszn.jsp");
		} else {
			activity.framebtn_bm1.setSelected(false);
		}
		if (button == activity.framebtn_bm2) {
			activity.framebtn_bm2.setSelected(true);
			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/bsfd.jsp");
		} else {
			activity.framebtn_bm2.setSelected(false);
		}
	}
}
