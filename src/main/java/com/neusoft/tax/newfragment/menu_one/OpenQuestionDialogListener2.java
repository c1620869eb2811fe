/*
 * Each click builds a fresh QuestionDialog3 and shows it, storing it in fragment.dialog in place
 * of any earlier reference.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.R;

class OpenQuestionDialogListener2 implements OnClickListener {

	final MenuOneTab3_0Fragment fragment;

	OpenQuestionDialogListener2(MenuOneTab3_0Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.dialog = new QuestionDialog3(fragment,
				fragment.getActivity(),
				R.style.MyDialog_tishi);
		fragment.dialog.show();

	}
}
