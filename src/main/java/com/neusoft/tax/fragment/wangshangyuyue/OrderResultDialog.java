/*
 * Shows the server's reply message after an appointment save and keeps the reply's flag for the OK
 * listener. The first button goes to OrderResultOkListener, which closes the host activity only
 * when the flag is "success". The second button goes to NavigateClickListener2, which opens
 * navigation.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class OrderResultDialog extends Dialog
{
	TextView messageView;
	Button confirmButton;
	Button cancelButton;
	Context context;
	final WangshangyuyueTab1_1Fragment fragment;
	String message;
	/**
	 * OrderResultOkListener compares this with "success". Any other value, including empty or
	 * null, leaves the activity open.
	 */
	String flag;

	public OrderResultDialog(WangshangyuyueTab1_1Fragment wangshangyuyueTab1_1Fragment,Context context, int theme, String message,String flag)
	{
		super(context, theme);
		this.fragment = wangshangyuyueTab1_1Fragment;
		this.context = context;
		this.message = message;
		this.flag = flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 设置你定义的布局文件
		this.setContentView(R.layout.dialog_saveorder);
		this.setCancelable(true);
		messageView = (TextView) this.findViewById(R.id.dialog_saveOrder_textView1);
		messageView.setText(message);
		confirmButton= (Button) findViewById(R.id.dialog_saveOrder_button1);
		cancelButton= (Button) findViewById(R.id.dialog_saveOrder_button2);
		confirmButton.setOnClickListener(new OrderResultOkListener(this));
		cancelButton.setOnClickListener(new NavigateClickListener2(this));
	}
}
