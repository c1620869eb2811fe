/*
 * Plain dialog that shows the tip layout with the theme chosen by ShowTipClickListener.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.neusoft.tax.R;

class TipDialog extends Dialog {

	final MenuOneTab_ShiMingRenZheng fragment;
	
	public TipDialog(MenuOneTab_ShiMingRenZheng fragment, Context context, int theme) {
		super(context, theme);
		this.fragment = fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zc_dialog_question);
		// Cancelable, so back or an outside touch can close it, because the layout sets up no
		// button handler here.
		this.setCancelable(true);
	}

}
