package com.rennolio.itaxer.share;

import android.view.View;

import cn.sharesdk.framework.FakeActivity;

/**
 * The platform list page: when its hide animation ends, its view is gone and the page is closed (disconnectVPN).
 */
class VpnRestartThread extends FakeActivity {

	View view;

	/**
	 * Only finishes the page; the view field is left as it is.
	 */
	void disconnectVPN() {
		finish();
	}
}
