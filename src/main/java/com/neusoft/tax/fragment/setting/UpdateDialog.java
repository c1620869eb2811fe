/*
 * Shows the details of a newer version from a DataRecord filled by checkUpdate. It builds the view
 * in onCreate and binds the update and cancel buttons to their listeners.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.model.DataRecord;

/** 发现新版本，提示更新 */
class UpdateDialog extends Dialog {

	Context context;
	Button updateButton;
	Button cancelButton;
	TextView informationText;
	TextView versionText;
	TextView sizeText;
	ScrollView scrollView;
	DataRecord versionInfo;
	final SettingTab1_0Fragment fragment;

	public UpdateDialog(SettingTab1_0Fragment fragment, Context context, int theme, DataRecord versionInfo) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
		this.versionInfo = versionInfo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.update_message);
		
		// Not cancelable, so only the update or cancel button closes it.
		this.setCancelable(false);

		updateButton = (Button) findViewById(R.id.update_message_update);
		cancelButton = (Button) findViewById(R.id.update_message_cancel);

		informationText = (TextView) findViewById(R.id.update_message_information);
		versionText = (TextView) findViewById(R.id.update_message_versionName);
		sizeText = (TextView) findViewById(R.id.update_message_size);
		scrollView = (ScrollView) findViewById(R.id.update_message_scrollView1);

		// These getters follow checkUpdate's slot mapping: name is the information text, code is
		// the version name, and date is the size. A missing key leaves its slot as DataRecord left
		// it.
		informationText.setText(versionInfo.getName());
		versionText.setText("版本：" + versionInfo.getCode());
		sizeText.setText("大小：" + versionInfo.getDate());
		
		// Only the exact string "1" counts as a forced update. A null or any other value gives
		// false.
		boolean isConstraint = "1".equals(versionInfo.getNumber());
		
		updateButton.setOnClickListener(new UpdateClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this, isConstraint));
	}

}
