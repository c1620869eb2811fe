/*
 * Shows a date-range query form: the start and end date TextViews are kept in fields, and three
 * buttons are wired to a start-date listener, an end-date listener and a query listener. Each
 * listener receives this fragment, and both date listeners get the same Calendar.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

import java.util.Calendar;

public class MenuThreeTab5_1Fragment extends BaseFragment {

	/**
	 * Package-private, so the listener classes in this package that receive this fragment can
	 * reach them.
	 */
	TextView startDateView;
	TextView endDateView;
	String dateText;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_menuthree_5_1, null, true);

		// A single Calendar set to the current time is passed to both date listeners, so both work
		// on one shared object.
		final Calendar c = Calendar.getInstance();

		startDateView = (TextView) v.findViewById(R.id.fragment_menuthree_5_1_textView1);
		((Button) v.findViewById(R.id.fragment_menuthree_5_1_button1))
				.setOnClickListener(new StartDateClickListener(this, c));
		
		endDateView = (TextView) v.findViewById(R.id.fragment_menuthree_5_1_textView2);
		((Button) v.findViewById(R.id.fragment_menuthree_5_1_button2))
				.setOnClickListener(new EndDateClickListener(this, c));

		((Button) v.findViewById(R.id.fragment_menuthree_5_1_button3))
				.setOnClickListener(new QueryClickListener(this));

		return v;
	}

}
