/*
 * Drives Tab3WaitingDialog from the main-thread queue: message 1 loops its progress bar, message 2
 * navigates onward and closes it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.R;

class ProgressHandler extends Handler {

	final MenuOneTab3_0Fragment fragment;

	ProgressHandler(MenuOneTab3_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 循环推进进度条
			int i = fragment.callback.progressBar.getProgress();
			if (i == fragment.callback.progressBar.getMax()) {
				fragment.callback.progressBar.setProgress(0);
			} else {
				fragment.callback.progressBar.setProgress(i + 5);
			}
			sendEmptyMessageDelayed(1, 60);
			break;
		case 2:
			FragmentTransaction ft = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			// Replacing Tab1Content and adding to the back stack lets Back return to the form.
			ft.replace(R.id.Tab1Content,
					new MenuOneTab3_1Fragment());
			ft.addToBackStack(null);// 添加到回退栈中
			ft.commit();
			fragment.callback.dismiss();
			break;
		default:
			fragment.callback.progressBar.setProgress(fragment.callback.progressBar
					.getMax());
			break;
		}
		super.handleMessage(msg);
	}
}
