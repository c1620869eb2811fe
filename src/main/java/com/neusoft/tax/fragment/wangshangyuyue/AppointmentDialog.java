/*
 * Cancelable pop-up for one row of the appointment list, offering to cancel the appointment or to
 * navigate to it. It keeps serialNumber for CancelAppointmentClickListener, which sends it as lsh,
 * and searchName for NavigateClickListener, which passes it to NavigationActivity. The fragment
 * reference lets both listeners reach its helper, progress dialog and activity.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.neusoft.tax.R;

class AppointmentDialog extends Dialog {
	final WangshangyuyueTab2_0Fragment fragment;
	Context context;
	String serialNumber;
	String searchName;
	Button cancelButton;
	Button navigateButton;

	public AppointmentDialog(WangshangyuyueTab2_0Fragment fragment, Context context, int theme,
			String serialNumber, String searchName) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
		this.serialNumber = serialNumber;
		this.searchName = searchName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myorder);
		setCancelable(true);
		cancelButton = (Button) findViewById(R.id.dialog_myOrder_button1);
		navigateButton = (Button) findViewById(R.id.dialog_myOrder_button2);
		cancelButton.setOnClickListener(new CancelAppointmentClickListener(this));
		navigateButton.setOnClickListener(new NavigateClickListener(this));
	}
}
