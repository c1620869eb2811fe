/*
 * Switches among three tabs that all load swdt.jsp from the web host. They differ only in the type
 * query value: 25, 26 or 27 for framebtn_bm1, framebtn_bm2 and framebtn_bm3.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.Button;

class XzzqTabClickListener implements View.OnClickListener {
	final Shuiqifuwu_Xzzq_Activity activity;
	private final Button btn;

	XzzqTabClickListener(Shuiqifuwu_Xzzq_Activity activity, Button button) {
		this.activity = activity;
		this.btn = button;
	}

	public void onClick(View view) {
		// Compares by identity with the button this listener was built with. Each branch sets or
		// clears its own button, so only the bound one stays selected.
		if (this.btn == this.activity.framebtn_bm1) {
			this.activity.framebtn_bm1.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=25");
		} else
			this.activity.framebtn_bm1.setSelected(false);
		if (this.btn == this.activity.framebtn_bm2) {
			this.activity.framebtn_bm2.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=26");
		} else
			this.activity.framebtn_bm2.setSelected(false);
		if (this.btn == this.activity.framebtn_bm3) {
			this.activity.framebtn_bm3.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=27");
		} else
			this.activity.framebtn_bm3.setSelected(false);
	}
}
