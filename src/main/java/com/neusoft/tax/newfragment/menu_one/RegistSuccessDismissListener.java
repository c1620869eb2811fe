/*
 * Closes the success dialog it was built with when its button is tapped.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;

/*注册成功后点击“确定”按钮的监听器*/
//注册成功对话框区域
class RegistSuccessDismissListener implements View.OnClickListener{
	final RegistSuccessDialog dialog;
	RegistSuccessDismissListener(RegistSuccessDialog dialog){
		this.dialog=dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
