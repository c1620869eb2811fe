/*
 * Base screen that wraps subclass content in a shared header with menu, login/logout and settings
 * controls, and tracks itself in AppManager.activities from creation to destruction. onCreate sets
 * the base layout and wires the buttons. onStart then redraws the header from the stored session
 * each time the screen becomes visible, so changes made elsewhere show on return.
 */
package com.neusoft.tax.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.neusoft.tax.R;

public class BaseActivity extends FragmentActivity {

	public ImageButton imageView1 = null;
	public ImageButton imageView2 = null;
	public ImageButton imageView3 = null;
	TextView textView = null;

	protected Object mTabInfo[][] = null;

	AppUtils sessionHelper = new AppUtils();

	/**
	 * Call this only after onCreate has set activity_base, because the ContentView container is
	 * looked up in that layout. The inflated views are attached to it.
	 */
	public void inflateContentView(int ayoutId) {
		// 将子Activity写的内容添加到层中
		ViewGroup linear_main = (ViewGroup) findViewById(R.id.ContentView);
		getLayoutInflater().inflate(ayoutId, linear_main);
	}

	/**
	 * Starts class1 and, when sflag is true, finishes this screen so Back does not return to it.
	 */
	public void nextActivity(Class<?> class1, boolean sflag) {
		Intent it = new Intent();
		it.setClass(BaseActivity.this, class1);
		startActivity(it);
		if (sflag)
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.activities.add(this);

		setContentView(R.layout.activity_base);// activity_base

		textView = (TextView) findViewById(R.id.textView2);

		imageView1 = (ImageButton) findViewById(R.id.imageButton1);
		imageView1.setOnClickListener(new MenuClickListener(this)); // 菜单按钮点击事件

		imageView2 = (ImageButton) findViewById(R.id.imageButton2);
		textView.setOnClickListener(new LoginPromptClickListener(this)); // 注销、登录按钮点击事件

		imageView3 = (ImageButton) findViewById(R.id.imageButton3);
		imageView3.setOnClickListener(new SettingsClickListener(this)); // 设置按钮点击事件
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The user counts as logged out if the user name is empty or the login flag is anything
		// other than the string "true". Each branch replaces the header click listener set in
		// onCreate.
		if ("".equals(sessionHelper.getUserName(BaseActivity.this))
				|| !"true".equals(sessionHelper.getLoginFlag(BaseActivity.this))) {
			imageView2.setVisibility(View.VISIBLE);
			textView.setText("登录");
			textView.setTextSize(12);
			textView.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.BOTTOM);

			textView.setOnClickListener(new LoginPromptClickListener(this));
		} else {
			imageView2.setVisibility(View.GONE);
			textView.setText(sessionHelper
					.getDisplayName(BaseActivity.this));
			textView.setTextSize(16);
			textView.setGravity(Gravity.CENTER);
			textView.setOnClickListener(new LogoutDialogClickListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		AppManager.activities.remove(this);
		super.onDestroy();
	}
}
