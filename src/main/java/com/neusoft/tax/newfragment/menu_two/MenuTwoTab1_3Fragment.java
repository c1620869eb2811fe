/*
 * Shows a fixed layout whose single button passes clicks to PaymentSuccessClickListener, which is
 * given this fragment.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class MenuTwoTab1_3Fragment extends BaseFragment {

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shenbaojiaoshui_tab5_3,
				null, true);
		// No data is loaded here; this view carries only the one action.
		Button queryResultButton = (Button) view
				.findViewById(R.id.shenbaojiaoshui_tab5_3_button1);
		queryResultButton
				.setOnClickListener(new PaymentSuccessClickListener(this));
		return view;
	}
}
