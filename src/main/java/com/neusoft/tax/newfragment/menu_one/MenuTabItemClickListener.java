/*
 * Handles taps on the menu list in MenuOneTabFortz. It swaps the Tab1Content container to the
 * chosen fragment and adds that change to the back stack, so Back returns to the menu.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class MenuTabItemClickListener implements AdapterView.OnItemClickListener {
	final MenuOneTabFortz fragment;

	MenuTabItemClickListener(MenuOneTabFortz p) {
		this.fragment = p;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Row 0 always gets a new MenuOneTab3_0Fragmentupdatepassword. Other rows reuse the
		// instance at the same index of the fragment's fragments list, so that list needs an entry
		// for every row above 0.
		if (position == 0) {
			Log.i("111", "position==0");
			// 修改密码
			Fragment f = new MenuOneTab3_0Fragmentupdatepassword();
			FragmentTransaction transaction = this.fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content, f);
			transaction.addToBackStack(null);
			transaction.commit();
		} else {
			Fragment f = this.fragment.fragments.get(position);
			FragmentTransaction transaction = this.fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content, f);
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
}
