/*
 * Click handler bound to one of two tab buttons on Shuiqifuwu_12366Zsk_Activity. It selects that
 * button, deselects the other and loads the matching page under UrlConfig.welhost into the
 * activity's fragment.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.Button;

class Zsk12366TabClickListener implements View.OnClickListener {
	final Shuiqifuwu_12366Zsk_Activity activity;
	private final Button button;

	Zsk12366TabClickListener(Shuiqifuwu_12366Zsk_Activity activity,
			Button button) {
		this.activity = activity;
		this.button = button;
	}

	public void onClick(View v) {
		// The check uses the stored button, so v is never consulted.
		if (button == activity.framebtn_bm1) {

			activity.framebtn_bm1.setSelected(true);
			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=19");
		} else {
			activity.framebtn_bm1.setSelected(false);
		}
		if (button == activity.framebtn_bm2) {
			activity.framebtn_bm2.setSelected(true);

			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=20");
		} else {

			activity.framebtn_bm2.setSelected(false);
		}
	}
}
