/*
 * Styled dialog offering two actions, each through its own confirmation alert: button1 asks to
 * switch user, and button2 asks to exit the app.
 */
package com.neusoft.tax.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.neusoft.tax.R;

public class LogoutDialog extends Dialog {
	/**
	 * Read by the button listeners, which cast it to Activity, so callers must pass an Activity.
	 */
	public Context context;
	public int theme;

	private Button confirmButton;
	private Button cancelButton;

	public LogoutDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		this.theme = theme;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.logout_dialog);
		// The Back key may dismiss it.
		setCancelable(true);

		confirmButton = (Button) findViewById(R.id.logout_dialog_button1);
		cancelButton = (Button) findViewById(R.id.logout_dialog_button2);

		// 切换用户事件
		confirmButton.setOnClickListener(new SwitchUserClickListener(this));

		// 退出APP事件
		cancelButton.setOnClickListener(new ExitClickListener(this));
	}
}
