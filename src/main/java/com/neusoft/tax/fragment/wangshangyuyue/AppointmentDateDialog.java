/*
 * Shows a date-picker dialog for the booking fragment. The picker starts on the date parsed from
 * the fragment's text view, and the two text views become confirm and cancel buttons. The
 * listeners read datePicker and fragment through the fields kept here, so onCreate must have run
 * before any click.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.neusoft.tax.R;

class AppointmentDateDialog extends Dialog {
	DatePicker datePicker;
	TextView confirmButton;
	TextView cancelButton;
	/**
	 * This is the owning fragment. Its textView supplies the starting date and later receives the
	 * confirmed one.
	 */
	final WangshangyuyueTab1_1Fragment fragment;
	Context context;

	public AppointmentDateDialog(WangshangyuyueTab1_1Fragment ref,
			Context context, int theme) {
		super(context, theme);
		fragment = ref;
		this.context = context;
	}

	public void closeDialog() {
		this.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_date);
		datePicker = (DatePicker) this
				.findViewById(R.id.dialog_date_datePicker1);
		// 隐藏日历视图
		datePicker.setCalendarViewShown(false);
		// The text must be three hyphen-separated numbers. Fewer parts throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
		String dateStr = fragment.textView.getText().toString();
		String[] strs = dateStr.split("-");
		int year = Integer.parseInt(strs[0]);
		// DatePicker months run from 0 to 11, so one is subtracted: a text month of 3 becomes
		// index 2.
		int mouth = Integer.parseInt(strs[1]) - 1;
		int day = Integer.parseInt(strs[2]);
		// 初始化日期控件
		datePicker.init(year, mouth, day, null);
		confirmButton = (TextView) this
				.findViewById(R.id.dialog_date_textView1);
		cancelButton = (TextView) this
				.findViewById(R.id.dialog_date_textView2);
		// Both listeners keep this dialog so they can read the picker and close it.
		confirmButton.setOnClickListener(new DateConfirmListener(this));
		cancelButton.setOnClickListener(new DateDialogCancelListener(this));
	}
}
