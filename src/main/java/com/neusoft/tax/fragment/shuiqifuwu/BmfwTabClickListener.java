/*
 * Click handler bound to one of three tab buttons on Shuiqifuwu_Bmfw_Activity. It marks that
 * button selected, clears the other two and loads the tab's page under UrlConfig.welhost into the
 * activity's fragment.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.widget.Button;

class BmfwTabClickListener implements View.OnClickListener {
	final Shuiqifuwu_Bmfw_Activity activity;
	private final Button button;

	BmfwTabClickListener(Shuiqifuwu_Bmfw_Activity activity,
			Button button) {
		this.activity = activity;
		this.button = button;
	}

	public void onClick(View v) {
		// The check uses the button given at construction, not the clicked view v, so each button
		// needs its own instance.
		if (button == activity.framebtn_bm1) {

			activity.framebtn_bm1.setSelected(true);
			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=29");
		} else {
			activity.framebtn_bm1.setSelected(false);
		}
		if (button == activity.framebtn_bm2) {
			activity.framebtn_bm2.setSelected(true);
			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/swdt.jsp?type=18");
		} else {
			activity.framebtn_bm2.setSelected(false);
		}
		if (button == activity.framebtn_bm3) {
			activity.framebtn_bm3.setSelected(true);
			activity.fragment.loadUrl(UrlConfig.welhost+"/mobile/zqrl.jsp");
		} else {
			activity.framebtn_bm3.setSelected(false);
		}
		
	}
}
