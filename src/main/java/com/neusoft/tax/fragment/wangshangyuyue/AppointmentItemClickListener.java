/*
 * Row click handler for the appointment list that opens an AppointmentDialog at the height of the
 * tapped row. The dialog receives the appointment title as its serial number, and the row's
 * displayed service-name text as its navigation search name.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.neusoft.tax.R;

class AppointmentItemClickListener implements View.OnClickListener {
	private final TextView textView;
	private final AppointmentInfo appointment;
	final MyAppointmentAdapter adapter;

	AppointmentItemClickListener(MyAppointmentAdapter adapter, AppointmentInfo appointment,
			TextView textView) {
		this.adapter = adapter;
		this.appointment = appointment;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		int[] location = new int[2];
		v.getLocationInWindow(location);
		int x = (location[0]);
		int y = (location[1]);
		Dialog dialog = new AppointmentDialog(adapter.fragment, adapter.fragment.getActivity(),
				R.style.MyDialog_yuyue, appointment.getTitle(), textView.getText().toString());
		dialog.show();
		// With TOP gravity, lp.y is an offset from the top of the screen. For example, a row whose
		// window y is 640 puts the dialog's top 640 pixels down.
		dialog.getWindow().setGravity(Gravity.TOP);
		// place the dialog at the vertical position of the clicked item
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.y = y;
		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
	}
}
