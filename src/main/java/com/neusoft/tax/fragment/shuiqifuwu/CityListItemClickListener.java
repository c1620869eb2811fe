/*
 * Handles a tap on a city row: it saves the chosen name, then swaps the city list for a newly
 * created Dtll_Fragment in the first tab's container.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class CityListItemClickListener implements AdapterView.OnItemClickListener {
	final CityList_Fragment fragment;

	CityListItemClickListener(CityList_Fragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String cityname = fragment.mAdapter.getItem(position).toString();
		// The choice is written through the fragment's mSpUtil under "shuiqifuwu_cityname" before
		// any fragment change happens.
		fragment.mSpUtil.putString("shuiqifuwu_cityname", cityname);
		// Pops the top back-stack entry first, then adds the new fragment as its own back-stack
		// entry.
		fragment.getActivity().getSupportFragmentManager().popBackStack();
		FragmentTransaction transaction = fragment.getActivity()
				.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.Tab1Content, new Dtll_Fragment());
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
