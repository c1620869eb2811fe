/*
 * Opens the screen for a tapped main-menu icon: the icon's index in activity.menuIcons selects a
 * row of activity.menuItems, whose third column holds the target Activity class. Only position 1
 * is gated by the login state.
 */
package com.neusoft.tax;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.neusoft.tax.base.LoginDialog;

class NewMainClickListener implements View.OnClickListener {

	NewMainClickListener(NewMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ImageView view = (ImageView) v;
		// 获取选中图标的位置
		int pos = activity.menuIcons.indexOf(view);
		// At position 1, a login flag of "false" shows a LoginDialog carrying the target class;
		// otherwise the screen opens only if canOpenMenu allows it.
		if(pos==1){
			if("false".equals(activity.utilHelper.getLoginFlag(activity))){
				//判断是否登陆，若未登陆，弹出登陆框
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("url", (Class) activity.menuItems[pos][2]);
				intent.putExtras(bundle);
				LoginDialog customDialog = new LoginDialog(activity, R.style.LoginDialog,(Class) activity.menuItems[pos][2]);
				customDialog.show();
			}else if(activity.utilHelper.canOpenMenu(activity)){
				activity.nextActivity((Class) activity.menuItems[pos][2], false);
			}		
		}else{
			activity.nextActivity((Class) activity.menuItems[pos][2], false);
		}
	}

	final NewMainActivity activity;
}
