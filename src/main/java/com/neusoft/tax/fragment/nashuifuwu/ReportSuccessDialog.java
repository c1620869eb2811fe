/*
 * Dialog shown after a successful report that displays the query number and password it was given.
 * Values arrive through the constructor but are written into the views only in onCreate, after the
 * layout is set. The confirm button gets a DialogConfirmClickListener, which dismisses the dialog
 * and finishes the activity.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

/**
 * <p>
 * 举报提交成功后界面信息提示
 * </p>
 * 
 */
class ReportSuccessDialog extends android.app.Dialog {

	String queryNumber;
	String queryPassword;

	/**
	 * Kept so the confirm listener can cast it to the hosting activity and finish it.
	 */
	Context context;
	Button confirmButton;
	TextView queryNumberView;
	TextView queryPasswordView;
	final NashuifuwuTab2_0_0Fragment fragment;



	public ReportSuccessDialog( NashuifuwuTab2_0_0Fragment fragment,Context context, int themeResId, String queryNumber, String queryPassword) {
		super(context, themeResId);
		this.fragment = fragment;
		this.context = context;
		this.queryNumber = queryNumber;
		this.queryPassword = queryPassword;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_nashuifuwu);
		// Back can also dismiss the dialog; that path skips the confirm listener, so the activity
		// stays open.
		setCancelable(true);
		queryNumberView = (TextView) findViewById(R.id.dialog_nashuifuwu_textView2);
		queryPasswordView = (TextView) findViewById(R.id.dialog_nashuifuwu_textView3);
		queryNumberView.setText("查询编号：" + queryNumber);
		queryPasswordView.setText("查询密码：" + queryPassword);
		confirmButton = (Button) findViewById(R.id.dialog_nashuifuwu_button1);
		confirmButton.setOnClickListener(new DialogConfirmClickListener(this));
	}
}
