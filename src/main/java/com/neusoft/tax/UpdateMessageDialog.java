/*
 * Non-cancellable dialog that presents one update record and wires its two buttons. onCreate
 * inflates the layout and fills the texts from the DataRecord. It also passes a force flag to the
 * cancel listener, so the listeners choose between downloading, quitting and continuing startup.
 */
package com.neusoft.tax;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.tax.base.model.DataRecord;

/**
 * 版本下载
 */
class UpdateMessageDialog extends Dialog {

	/**
	 * Welcome activity that both listeners reach for its handler, config and download call.
	 */
	final WelcomeActivity activity;
	Button updateButton;
	Button cancelButton;
	TextView informationView;
	TextView versionNameView;
	TextView sizeView;
	ScrollView scrollView;
	Context context;
	DataRecord updateInfo;

	public UpdateMessageDialog(WelcomeActivity activity, Context context,
			int theme, DataRecord updateInfo) {
		super(context, theme);
		this.activity = activity;
		this.context = context;
		this.updateInfo = updateInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.update_message);
		// Back presses cannot close the dialog, so the user leaves it through one of the two
		// buttons.
		this.setCancelable(false);
		// 显示升级按钮
		updateButton = (Button) findViewById(R.id.update_message_update);
		// 显示取消按钮
		cancelButton = (Button) findViewById(R.id.update_message_cancel);
		// 新版信息
		informationView = (TextView) findViewById(R.id.update_message_information);

		// 新版本的版本名
		versionNameView = (TextView) findViewById(R.id.update_message_versionName);

		// 新版本的大小
		sizeView = (TextView) findViewById(R.id.update_message_size);

		// 活动面板， 当版本推介内容比较多时，出现
		scrollView = (ScrollView) findViewById(R.id.update_message_scrollView1);

	
		// getName fills the information view, getCode the version line and getDate the size line.
		informationView.setText(updateInfo.getName());
		versionNameView.setText("版本：" + updateInfo.getCode());
		sizeView.setText("大小：" + updateInfo.getDate());

		boolean fource = false;
		// Only a number of exactly 1 forces the update; any other value, null included, lets
		// cancel continue startup.
		if ("1".equals(updateInfo.getNumber())) {
			fource = true;
		} 
		updateButton.setOnClickListener(new UpdateConfirmListener(this));
		cancelButton.setOnClickListener(new UpdateCancelListener(this, fource));

	}

}
