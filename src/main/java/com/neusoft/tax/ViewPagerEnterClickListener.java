/*
 * Click listener that leaves the pager screen: it opens the login screen when the activity's
 * setFlag is true, otherwise the main screen, and then finishes the pager so back does not return
 * to it.
 */
package com.neusoft.tax;

import android.content.Intent;
import android.view.View;

import com.way.locus.LoginActivity;

class ViewPagerEnterClickListener implements View.OnClickListener{
	final ViewPagerActivity act;
	ViewPagerEnterClickListener(ViewPagerActivity act)
	{
		this.act=act;
	}
	@Override
	public void onClick(View arg0) {

		Intent intent = new Intent();
		if(act.setFlag){
			intent.setClass(act, LoginActivity.class);
		}
		else{
			intent.setClass(act, NewMainActivity.class);
		}
		act.startActivity(intent);
		act.finish();
	}

}
