/*
 * Opens the city list in the Tab1Content container. The top back-stack entry is popped first, then
 * a new CityList_Fragment replaces the container's content. The transaction goes on the back
 * stack, so Back returns to the screen it replaced.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.tax.R;

class ShowCityListClickListener implements View.OnClickListener {

	final Dtll_Fragment fragment;

	ShowCityListClickListener(Dtll_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager().popBackStack();
		FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.Tab1Content, new CityList_Fragment());
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
