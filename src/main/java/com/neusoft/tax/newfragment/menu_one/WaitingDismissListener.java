/*
 * Closes the waiting dialog passed to its constructor when the confirm button is tapped.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

//等待对话框按钮
class WaitingDismissListener implements View.OnClickListener{
	final WaitingDialog dialog;
	WaitingDismissListener(WaitingDialog dialog){
		this.dialog=dialog;
	}
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
