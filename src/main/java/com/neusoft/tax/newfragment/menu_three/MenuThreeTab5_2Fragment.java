/*
 * Shows a second date-range form with the same shape as MenuThreeTab5_1Fragment: the start and end
 * TextViews are kept in fields, and three buttons are wired to the Tab52 start-date, end-date and
 * query listeners. Each listener receives this fragment, and both date listeners share one
 * Calendar set to the current time.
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

public class MenuThreeTab5_2Fragment extends BaseFragment {

	/**
	 * Package-private, so the Tab52 listener classes in this package can reach these fields
	 * through the fragment they are given.
	 */
	TextView startDateView;
	TextView endDateView;
	String dateText;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_menuthree_5_2, null, true);

		// The same Calendar object goes to both date listeners.
		final Calendar c = Calendar.getInstance();

		startDateView = (TextView) v.findViewById(R.id.fragment_menuthree_5_2_textView1);
		((Button) v.findViewById(R.id.fragment_menuthree_5_2_button1))
				.setOnClickListener(new Tab52StartDateClickListener(this, c));
		
		endDateView = (TextView) v.findViewById(R.id.fragment_menuthree_5_2_textView2);
		((Button) v.findViewById(R.id.fragment_menuthree_5_2_button2))
				.setOnClickListener(new Tab52EndDateClickListener(this, c));

		((Button) v.findViewById(R.id.fragment_menuthree_5_2_button3))
				.setOnClickListener(new Tab52QueryClickListener(this));

		return v;
	}

}
