/*
 * Timer task that, when it fires, resets the static flag NewMainActivity.exitPending to false.
 */
package com.neusoft.tax;

import java.util.TimerTask;

class NewMainFlagResetTask extends TimerTask {

	NewMainFlagResetTask(NewMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		NewMainActivity.exitPending = false;
	}

	final NewMainActivity activity;
}
