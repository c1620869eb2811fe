/*
 * Single-method callback receiving the year, month and day chosen on a DatePicker.
 */
package com.neusoft.tax.newfragment.ui;

import android.widget.DatePicker;

/**
 * 功能：日期设置回调接口
 */

public interface DateSetCallback {
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth);
}
