/*
 * Tells the user the installed version is current and shows that version name. The dialog closes
 * only through its OK button.
 */
package com.neusoft.tax.fragment.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.tax.R;

/** 检查到已经是最新版 */
class VersionMessageDialog extends Dialog {

	Context context;
	final SettingTab1_0Fragment fragment;
	Button okButton;
	TextView messageText;
	String versionName;
	
	public VersionMessageDialog(SettingTab1_0Fragment fragment, Context context, int theme, String versionName) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
		this.versionName = versionName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.version_message);		
		// Back and outside touches are ignored, so OkClickListener is the only way to close it.
		this.setCancelable(false);
		
		okButton = (Button)findViewById(R.id.version_message_button);
		messageText = (TextView)findViewById(R.id.version_message_message);
		
		// The name comes from String.valueOf, so a null versionName shows as "null".
		messageText.setText("您当前使用的是最新版" + versionName);

		okButton.setOnClickListener(new OkClickListener(this));
	}

}
