/*
 * Opens the complaint detail for a tapped saved row. It copies the row's number and password into
 * the activity's shared ComplaintDetail, then replaces the content with the detail fragment and
 * adds a back stack entry.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

class Tab3_1_1ItemClickListener implements OnItemClickListener {

	final NashuifuwuTab3_1_1Fragment fragment;

	Tab3_1_1ItemClickListener(NashuifuwuTab3_1_1Fragment nashuifuwuTab3_1_1Fragment) {
		fragment = nashuifuwuTab3_1_1Fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ComplaintDetail state = ((NashuifuwuActivity) fragment.getActivity()).nashuifuwuCache;
		// The values come from the row's text views, which Tab3_1_1ListAdapter fills from the
		// record at that position.
		state.setNumber(((TextView) view.findViewById(R.id.nashuifuwu_list_bianhao))
				.getText().toString());
		state.setPassword(((TextView) view.findViewById(R.id.nashuifuwu_list_mima))
				.getText().toString());

		FragmentTransaction transaction = fragment.getActivity()
				.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.Tab1Content,
				((NashuifuwuActivity) fragment.getActivity()).fragmentTab3_1_2);
		transaction.addToBackStack(null);
		transaction.commit();
	}

}
