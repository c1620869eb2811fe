/*
 * Hosts a NinePointLineView inside the layout's container so the user can draw a new gesture
 * password. The view hands the finished pattern to SetGesturePwdCallback. That callback calls
 * savePassword to write it into the private GESTUREPWD preferences under GUE_PWD, then returns it
 * to the caller.
 */
package com.neusoft.tax.gesture;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.neusoft.tax.R;
import com.neusoft.tax.gesture.view.NinePointLineView;

public class SetGesturePwdActivity extends Activity
{
	NinePointLineView gestureView;
	private LinearLayout container;
	boolean isSetting=false;

	public void savePassword(String password)
	{
		SharedPreferences pref = getSharedPreferences("GESTUREPWD",
				Activity.MODE_PRIVATE);
		// commit() writes synchronously, so the value is stored before the callback finishes the
		// activity.
		pref.edit().putString("GUE_PWD", password).commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gesture);
		gestureView=new NinePointLineView(this, new SetGesturePwdCallback(this));
		container=(LinearLayout) findViewById(R.id.activity_gesture_nine_con);
		container.addView(gestureView);
	}

}
