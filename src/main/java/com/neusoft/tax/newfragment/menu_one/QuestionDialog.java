/*
 * Dialog that shows the question layout for a MenuOneTab3_0Fragmentupdatepassword, using a theme
 * passed in by the caller.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.neusoft.tax.R;

class QuestionDialog extends Dialog{
	final MenuOneTab3_0Fragmentupdatepassword owner;
	public QuestionDialog(MenuOneTab3_0Fragmentupdatepassword owner,Context context, int theme) {
		super(context,theme);
		
		this.owner=owner;
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set in onCreate, so it is inflated on first show, not at construction.
        // setCancelable(true) lets the back key close the dialog.
        super.onCreate(savedInstanceState);
        //设置内容视图
        this.setContentView(R.layout.zc_dialog_question);
        //设置点击空白区域后关闭弹出框
        setCancelable(true);
    }
}
