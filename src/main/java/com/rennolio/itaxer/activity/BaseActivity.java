/*
 * Base screen that gives subclasses a short toast helper and a slide transition on every close:
 * finish() is overridden to apply the push_left_in and push_right_in animations, looked up by
 * name, and a first back-key press closes the screen through the same path.
 */
package com.rennolio.itaxer.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 基础Activity，子类只要继承就可以重载，实现项目中共性的任务
 *
 */
public class BaseActivity extends Activity {
	public void showToast(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();
	}

	public void finishWithAnimation() {
		finish();
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()), getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()), getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    // Only the first back event is handled; repeats from a held key have a nonzero count and
	    // skip the close.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)   {
	    	finishWithAnimation();
	    }
	 	    
	    return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
