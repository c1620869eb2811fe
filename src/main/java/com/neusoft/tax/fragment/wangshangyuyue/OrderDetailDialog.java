/*
 * Shows a confirmation dialog with the chosen appointment's business type, location, date and time
 * slot, all taken from an AppointmentInfo. The confirm button is wired to SubmitOrderListener and
 * the cancel button to CancelOrderListener. The fragment reference is kept so those listeners can
 * reach its helper, its progress dialog and its activity. orderInfo must be set before onCreate
 * runs, because the labels are filled from it there.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class OrderDetailDialog extends Dialog
{
	TextView orderTypeView;
	TextView locationView;
	TextView dateView;
	TextView timeView;
	Button confirmButton;
	Button cancelButton;
	Context context;
	final WangshangyuyueTab1_1Fragment fragment;
	AppointmentInfo orderInfo;

	public OrderDetailDialog(WangshangyuyueTab1_1Fragment wangshangyuyueTab1_1Fragment,Context context, int theme, AppointmentInfo orderInfo)
	{
		super(context, theme);
		this.fragment = wangshangyuyueTab1_1Fragment;
		this.context = context;
		this.orderInfo = orderInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 设置你定义的布局文件
		this.setContentView(R.layout.dialog_ordermessage);
		// The back key can also dismiss the dialog; like the cancel button, that submits nothing.
		this.setCancelable(true);
		orderTypeView = (TextView) this.findViewById(R.id.dialog_orderMessage_textView1);
		orderTypeView.setText("预约业务："+orderInfo.getBusinessTypeName());
		locationView = (TextView) this.findViewById(R.id.dialog_orderMessage_textView2);
		locationView.setText("预约地点："+orderInfo.getServiceName());
		dateView = (TextView) this.findViewById(R.id.dialog_orderMessage_textView3);
		dateView.setText("预约日期："+orderInfo.getAppointmentDate());
		timeView = (TextView) this.findViewById(R.id.dialog_orderMessage_textView4);
		timeView.setText("预约时间："+orderInfo.getTimeSlot());
		confirmButton= (Button) findViewById(R.id.dialog_orderMessage_button1);
		cancelButton= (Button) findViewById(R.id.dialog_orderMessage_button2);
		// Both listeners keep this dialog so they can read orderInfo and fragment after it has
		// been dismissed.
		confirmButton.setOnClickListener(new SubmitOrderListener(this));
		cancelButton.setOnClickListener(new CancelOrderListener(this));
	}
}
