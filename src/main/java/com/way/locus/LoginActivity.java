package com.way.locus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.neusoft.tax.NewMainActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.gesture.view.NinePointLineView;

/**
 * Gesture unlock at start: the drawn pattern must equal the one saved by the gesture setting (GESTUREPWD/GUE_PWD);
 * then the home screen opens. With no saved pattern, home opens at once.
 */
public class LoginActivity extends Activity {

	NinePointLineView gestureView;

	/** The saved pattern, "" when none was drawn. */
	String savedPassword() {
		return getSharedPreferences("GESTUREPWD", Activity.MODE_PRIVATE).getString("GUE_PWD", "");
	}

	void checkPassword(String password) {
		// An empty pattern never unlocks, even if the saved one is empty.
		if (password.length() > 0 && password.equals(savedPassword())) {
			openHome();
		} else {
			Toast.makeText(this, "手势密码错误，请重新绘制", Toast.LENGTH_SHORT).show();
		}
	}

	void openHome() {
		startActivity(new Intent(this, NewMainActivity.class));
		// Finished so that back from the home screen does not return here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The gesture switch can be left on with no pattern drawn: nothing to unlock, so home opens as without it.
		if (savedPassword().length() == 0) {
			// Returns before the layout is set, so gestureView stays null in this case.
			openHome();
			return;
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gesture);
		// The pattern view is made in code and added to the container from the layout.
		gestureView = new NinePointLineView(this, new UnlockCallback(this));
		LinearLayout container = (LinearLayout) findViewById(R.id.activity_gesture_nine_con);
		container.addView(gestureView);
	}
}
