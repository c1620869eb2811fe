/*
 * Maps message 1000 to choosing the next screen and 1001 to launching it on the WelcomeActivity;
 * other codes do nothing here.
 */
package com.neusoft.tax;

import android.os.Handler;
import android.os.Message;

class WelcomeNavigationHandler extends Handler{
	final WelcomeActivity act;
	WelcomeNavigationHandler(WelcomeActivity act)
	{
		this.act=act;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			//选择下一个界面
			act.chooseNextScreen();
			break;
		case 1001:
			//启动下一个Activity
			act.launchNextScreen();
			break;
		}
		super.handleMessage(msg);
	}
}
