/*
 * Handles menu clicks from ShuiwuzhuceTab. Only the item labeled "自然人新" swaps the activity's
 * fragmentTab4_0 into Tab1Content; every other item does nothing.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.ShuiwuzhuceActivity;

class TabItemClickListener implements AdapterView.OnItemClickListener {
	final ShuiwuzhuceTab tab;

	 TabItemClickListener(ShuiwuzhuceTab shuiwuzhuceTab) {
		this.tab = shuiwuzhuceTab;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked label is read from the adapter, so the match depends on the exact strings
		// ShuiwuzhuceTab supplies.
		String item = (String) parent.getItemAtPosition(position);
		if ("自然人新".equals(item)) {
			FragmentManager fm = tab.getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.Tab1Content, ((ShuiwuzhuceActivity)tab.getActivity()).fragmentTab4_0);
			// Adding the replacement to the back stack lets the back key undo it and restore the
			// previous fragment.
			ft.addToBackStack(null);
			ft.commit();
		}
	}
}
