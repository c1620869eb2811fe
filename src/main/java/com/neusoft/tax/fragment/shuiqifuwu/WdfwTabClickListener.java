/*
 * Three-tab switcher for framebtn_bm1, framebtn_bm3 and framebtn_bm4. The bound button becomes
 * selected, the other two are cleared, and the activity's fragment loads the chosen page with the
 * activity's username passed as usercode.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.Button;

class WdfwTabClickListener implements View.OnClickListener {
	final Shuiqifuwu_Wdfw_Activity activity;
	private final Button btn;

	WdfwTabClickListener(Shuiqifuwu_Wdfw_Activity activity, Button button) {
		this.activity = activity;
		this.btn = button;
	}

	public void onClick(View view) {
		// All three if/else pairs run on every click, so exactly one button ends up selected when
		// the bound button is one of them, and none otherwise.
		if (this.btn == this.activity.framebtn_bm1) {
			this.activity.framebtn_bm1.setSelected(true);
			// The username is appended as is, with no URL encoding; for username "abc" the query
			// ends "?usercode=abc".
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/wddy.jsp?usercode="+this.activity.username);
		} else
			this.activity.framebtn_bm1.setSelected(false);
		if (this.btn == this.activity.framebtn_bm3) {
			this.activity.framebtn_bm3.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/wdyy.jsp?usercode="+this.activity.username);
		} else
			this.activity.framebtn_bm3.setSelected(false);
		if (this.btn == this.activity.framebtn_bm4) {
			this.activity.framebtn_bm4.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/nsxx.jsp?usercode="+this.activity.username);
		} else
			this.activity.framebtn_bm4.setSelected(false);
	}
}
