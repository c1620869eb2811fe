/*
 * Runs the submit dialog's progress bar on the main thread. Message 1 advances the bar by 5, wraps
 * it to 0 once it reaches the maximum, and reposts itself every 60 ms, so it loops until it is
 * removed. Message 2 closes the dialog, and any other code fills the bar.
 */
package com.neusoft.tax.fragment.setting;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	final MenuOneTab_ShiMingRenZheng fragment;
	
	ProgressHandler(MenuOneTab_ShiMingRenZheng fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			
			int current = fragment.submitDialog.progressBar.getProgress();
			if(current == fragment.submitDialog.progressBar.getMax()){
				fragment.submitDialog.progressBar.setProgress(0);
			}else{				
				fragment.submitDialog.progressBar.setProgress(current + 5);
			}
			// With a maximum of 100, one pass from 0 takes 20 steps, about 1.2 s, before the bar
			// wraps to 0.
			this.sendEmptyMessageDelayed(1, 60);
			
			break;
			
		case 2:
			fragment.submitDialog.dismiss();
			break;
			
		default:
			fragment.submitDialog.progressBar.setProgress(fragment.submitDialog.progressBar.getMax());
			
			break;
		}

		super.handleMessage(msg);
	}
	
}
