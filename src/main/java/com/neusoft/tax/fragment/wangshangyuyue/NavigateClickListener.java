/*
 * Navigate button handler of AppointmentDialog. It prints the search name to standard output,
 * closes the dialog, and opens NavigationActivity with that name as the searchName extra.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.content.Intent;
import android.view.View;

import com.neusoft.tax.map.NavigationActivity;

class NavigateClickListener implements View.OnClickListener {
	final AppointmentDialog dialog;

	NavigateClickListener(AppointmentDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		System.out.println(dialog.searchName);
		dialog.dismiss();
		Intent intent = new Intent(dialog.fragment.getActivity(), NavigationActivity.class);
		intent.putExtra("searchName", dialog.searchName);
		dialog.fragment.getActivity().startActivity(intent);
	}
}
