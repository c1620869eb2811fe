/*
 * Submits the complaint lookup form. With the box checked it opens the saved complaint list.
 * Otherwise it requires a non-empty number and password, stores them in the activity's shared
 * ComplaintDetail, and opens the detail screen. Each path adds a back stack entry.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class Tab3_1_0SubmitClickListener implements OnClickListener {

	final NashuifuwuTab3_1_0Fragment fragment;

	Tab3_1_0SubmitClickListener(NashuifuwuTab3_1_0Fragment nashuifuwuTab3_1_0Fragment) {
		fragment = nashuifuwuTab3_1_0Fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.rememberCheckBox.isChecked()) {
			FragmentTransaction transaction = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content,
					((NashuifuwuActivity) fragment.getActivity()).fragmentTab3_1_1);
			transaction.addToBackStack(null);
			transaction.commit();
		} else {
			// On an empty field it focuses that field and returns before any state changes, so an
			// earlier number and password stay in the cache.
			if (TextUtils.isEmpty(fragment.accountInput.getText())) {
				AppUtils.showMessage(fragment.getActivity(), "查询编号不可以为空");
				fragment.accountInput.requestFocus();
				return;
			}
			if (TextUtils.isEmpty(fragment.passwordInput.getText())) {
				AppUtils.showMessage(fragment.getActivity(), "查询密码不可以为空");
				fragment.passwordInput.requestFocus();
				return;
			}
			// The detail screen is replaced in by the same transaction pattern, with this number
			// and password already written to the shared cache.
			ComplaintDetail state = ((NashuifuwuActivity) fragment.getActivity()).nashuifuwuCache;
			state.setNumber(fragment.accountInput.getText().toString());
			state.setPassword(fragment.passwordInput.getText().toString());

			FragmentTransaction transaction = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content,
					((NashuifuwuActivity) fragment.getActivity()).fragmentTab3_1_2);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

}
