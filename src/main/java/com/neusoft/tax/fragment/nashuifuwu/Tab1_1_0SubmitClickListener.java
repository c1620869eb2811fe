/*
 * Submits the consultation lookup form. With the box checked it opens the saved list screen
 * without checking input. Otherwise it needs a non-empty number and password, writes them into the
 * activity's shared QueryParams, and opens the result screen; both paths add to the back stack.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class Tab1_1_0SubmitClickListener implements OnClickListener {

	final NashuifuwuTab1_1_0Fragment fragment;

	Tab1_1_0SubmitClickListener(NashuifuwuTab1_1_0Fragment nashuifuwuTab1_1_0Fragment) {
		fragment = nashuifuwuTab1_1_0Fragment;
	}

	@Override
	public void onClick(View arg0) {
		// The checked path uses neither input field, since their layout is hidden then.
		if (fragment.agreeCheckBox.isChecked()) {
			FragmentTransaction transaction = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content,
					((NashuifuwuActivity) fragment.getActivity()).fragmentTab1_1_1);
			transaction.addToBackStack(null);
			transaction.commit( );
		} else {
			if (TextUtils.isEmpty(fragment.nameEditText.getText())) {
				AppUtils.showMessage(fragment.getActivity(), "查询编号不可以为空");
				fragment.nameEditText.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(fragment.passwordEditText.getText())) {
				AppUtils.showMessage(fragment.getActivity(), "查询密码不可以为空");
				fragment.passwordEditText.requestFocus();
				return;
			}
			// The values go into the activity-wide object, not fragment arguments, so they are
			// already written before the next fragment is attached.
			QueryParams state = ((NashuifuwuActivity) fragment.getActivity()).nashuifuwuState;
			state.setNumber(fragment.nameEditText.getText().toString());
			state.setPassword(fragment.passwordEditText.getText().toString());

			FragmentTransaction transaction = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content,
					((NashuifuwuActivity) fragment.getActivity()).fragmentTab1_1_2);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

}
