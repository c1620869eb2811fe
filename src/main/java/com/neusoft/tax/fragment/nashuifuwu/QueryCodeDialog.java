/*
 * Dialog that shows the query number and password after a successful complaint submission. The
 * values arrive through the constructor and are written into the labels in onCreate. The confirm
 * button's listener dismisses the dialog and finishes the host activity.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

class QueryCodeDialog extends Dialog{
	TextView codeLabel;
	TextView passwordLabel;
	Button confirmButton;
	
	/**
	 * Must be a NashuifuwuActivity, because QueryCodeDialogClickListener casts it in order to call
	 * finish.
	 */
	Context context;
	String queryCode;
	String queryPassword;
	
	final NashuifuwuTab3_0_0Fragment fragment;
	
	public QueryCodeDialog(NashuifuwuTab3_0_0Fragment fragment, Context context, int theme,String queryCode,String queryPassword) {
		super(context, theme);
		this.fragment=fragment;
		this.context=context;
		this.queryCode=queryCode;
		this.queryPassword=queryPassword;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_nashuifuwu);
		// Back or an outside tap closes only the dialog and leaves the activity open, unlike the
		// confirm button.
		setCancelable(true);

		codeLabel=(TextView)findViewById(R.id.dialog_nashuifuwu_textView2);
		passwordLabel=(TextView)findViewById(R.id.dialog_nashuifuwu_textView3);
		
		// The labels read "查询编号：" (query number) and "查询密码：" (query password), each followed by
		// its value.
		codeLabel.setText("查询编号："+queryCode);
		passwordLabel.setText("查询密码："+queryPassword);
		
		confirmButton=(Button)findViewById(R.id.dialog_nashuifuwu_button1);
		confirmButton.setOnClickListener(new QueryCodeDialogClickListener(this));
	}
}
