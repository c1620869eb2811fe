/*
 * Runs the WaitingDialog's progress animation on the thread that owns this Handler. It also moves
 * ShuiwuzhuceTab4_0Fragment on to the next page, choosing the action by message code.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.R;

class ProgressHandler extends Handler{
	final ShuiwuzhuceTab4_0Fragment fragment;

	ProgressHandler(ShuiwuzhuceTab4_0Fragment shuiwuzhuceTab4_0Fragment) {
		this.fragment = shuiwuzhuceTab4_0Fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 1 adds 5 and reposts itself after 60 ms, so it keeps looping. For example, with a
		// max of 100 the bar fills after 20 steps (1.2 s) and the next tick resets it to 0;
		// ProgressBar caps values above max, so the reset still happens.
		case 1:
			int progress = fragment.validator.progressBar.getProgress();
			if (progress == fragment.validator.progressBar.getMax()) {
				fragment.validator.progressBar.setProgress(0);
			} else {
				fragment.validator.progressBar.setProgress(progress + 5);
			}
			sendEmptyMessageDelayed(1, 60);
			break;
		// Code 2, sent by RegisterCallback after a successful check, puts
		// ShuiwuzhuceTab4_2Fragment in the content area and then closes the dialog.
		case 2:
			FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.Tab1Content, new ShuiwuzhuceTab4_2Fragment());
			transaction.addToBackStack(null);
			transaction.commit();
			fragment.validator.dismiss();
			break;
		// Any other code simply fills the bar.
		default:
			fragment.validator.progressBar.setProgress(fragment.validator.progressBar.getMax());
			break;
		}
		super.handleMessage(msg);
	}
}
