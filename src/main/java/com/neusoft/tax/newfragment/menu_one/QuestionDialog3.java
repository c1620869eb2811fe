/*
 * Themed dialog that shows the zc_dialog_question layout; OpenQuestionDialogListener2 creates it,
 * and setCancelable(true) lets Back close it.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.neusoft.tax.R;

class QuestionDialog3 extends Dialog {

	final MenuOneTab3_0Fragment fragment;

	public QuestionDialog3(MenuOneTab3_0Fragment fragment,
			Context context, int theme) {
		super(context, theme);
		this.fragment = fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set in onCreate, which runs when show() first displays the dialog.
		setContentView(R.layout.zc_dialog_question);
		this.setCancelable(true);
	}
}
