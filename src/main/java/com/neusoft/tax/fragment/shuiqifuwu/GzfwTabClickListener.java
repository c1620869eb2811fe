/*
 * Tab-button handler for a two-tab page. Each instance is bound to one button; a click marks that
 * tab selected, clears the other, and loads the matching page under UrlConfig.welhost into the
 * activity's fragment.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.Button;

class GzfwTabClickListener implements View.OnClickListener {
	final Shuiqifuwu_gzfw_Activity activity;
	private final Button btn;

	GzfwTabClickListener(Shuiqifuwu_gzfw_Activity activity, Button button) {
		this.activity = activity;
		this.btn = button;
	}

	public void onClick(View view) {
		// Matching uses the button given at construction, compared by identity; the clicked view
		// argument is not used.
		if (this.btn == this.activity.framebtn_bm1) {
			this.activity.framebtn_bm1.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/wdts.jsp");
		} else
			this.activity.framebtn_bm1.setSelected(false);
		if (this.btn == this.activity.framebtn_bm2) {
			this.activity.framebtn_bm2.setSelected(true);
			this.activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/tsxxcx.jsp");
		} else
			this.activity.framebtn_bm2.setSelected(false);
	}
}
