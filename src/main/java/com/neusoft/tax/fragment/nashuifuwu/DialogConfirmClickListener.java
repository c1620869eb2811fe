/*
 * Closes the success dialog and then finishes the hosting activity, so confirming leaves the whole
 * screen instead of going back to the form.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

import com.neusoft.tax.NashuifuwuActivity;

/**
 * <p>
 * 举报提交成功后界面信息提示--确定按钮点击事件
 * </p>
 * 
 */
class DialogConfirmClickListener implements View.OnClickListener{
	
	final ReportSuccessDialog dialog;
	
	 DialogConfirmClickListener(ReportSuccessDialog dialog){
		this.dialog=dialog;
	}
	
	public void onClick(View v) {
		// The dialog's context is cast to the activity, so the dialog must be built with a
		// NashuifuwuActivity context.
		this.dialog.dismiss();
		((NashuifuwuActivity)this.dialog.context).finish();
	}		
}
