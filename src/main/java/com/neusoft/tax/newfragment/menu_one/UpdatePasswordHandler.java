/*
 * Main-thread message dispatcher for the password-update fragment. Message 1 loops the progress
 * bar of fragment.updateHelper every 60 ms. Message 2 opens MenuOneTab3_1Fragment and dismisses
 * updateHelper. Message 3 opens the reset screen with values taken from the MenuOneActivityFortz
 * model, and message 4 opens MenuOneTab3_ShiMingRenZheng. Each navigation replaces Tab1Content and
 * joins the back stack; any other code fills the bar to its max.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;

class UpdatePasswordHandler extends Handler {

	final MenuOneTab3_0Fragmentupdatepassword fragment;

	UpdatePasswordHandler(MenuOneTab3_0Fragmentupdatepassword fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 循环推进进度条
			int i = fragment.updateHelper.progressBar
					.getProgress();
			if (i == fragment.updateHelper.progressBar
					.getMax()) {
				fragment.updateHelper.progressBar.setProgress(0);
			} else {
				fragment.updateHelper.progressBar
						.setProgress(i + 5);
			}
			sendEmptyMessageDelayed(1, 60);
			break;
		case 2:
			FragmentTransaction ft = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, new MenuOneTab3_1Fragment());
			ft.addToBackStack(null);// 添加到回退栈中
			ft.commit();
			fragment.updateHelper.dismiss();
			break;
		case 3:
			// 带上手机号、用户名和身份证号进入重置页面
			FragmentTransaction ft3 = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			// The keys are "sjhm", "usernem" and "sfzh", filled from the model's tip, flag and
			// content, and the reset fragment must read the same keys. The activity must be a
			// MenuOneActivityFortz, or the cast throws ClassCastException.
			Bundle bundle3 = new Bundle();
			bundle3.putString(
					"sjhm",
					((MenuOneActivityFortz) fragment.getActivity())
							.getMenuOneModel().getTip());
			bundle3.putString(
					"usernem",
					((MenuOneActivityFortz) fragment.getActivity())
							.getMenuOneModel().getFlag());
			bundle3.putString(
					"sfzh",
					((MenuOneActivityFortz) fragment.getActivity())
							.getMenuOneModel().getContent());

			MenuOneTab3_resetFragment reset = new MenuOneTab3_resetFragment();
			reset.setArguments(bundle3);
			ft3.replace(R.id.Tab1Content, reset);
			ft3.addToBackStack(null);// 添加到回退栈中
			ft3.commit();

			break;
		case 4:
			FragmentTransaction ft4 = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft4.replace(R.id.Tab1Content,
					new MenuOneTab3_ShiMingRenZheng());
			ft4.addToBackStack(null);// 添加到回退栈中
			ft4.commit();
			break;
		default:
			fragment.updateHelper.progressBar
					.setProgress(fragment.updateHelper.progressBar
							.getMax());
			break;
		}
		super.handleMessage(msg);
	}
}
