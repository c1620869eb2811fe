/*
 * Handles the result dialog's second button. It closes the dialog and opens NavigationActivity,
 * passing the text of the fragment spinner's current selection under the "searchName" extra.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.tax.map.NavigationActivity;

class NavigateClickListener2 implements OnClickListener
{
	final OrderResultDialog dialog;

	NavigateClickListener2(OrderResultDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.dismiss();
		Intent intent = new Intent(dialog.fragment.getActivity(),
				NavigationActivity.class);
		System.out.println(dialog.fragment.spinner.getSelectedItem().toString());
		// The spinner is read at click time, so the value sent is whatever is selected when the
		// button is tapped.
		intent.putExtra("searchName", dialog.fragment.spinner.getSelectedItem().toString());
		dialog.fragment.getActivity().startActivity(intent);
	}
}
