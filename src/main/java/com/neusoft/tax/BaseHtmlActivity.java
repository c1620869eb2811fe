package com.neusoft.tax;

import android.app.Activity;
import android.view.View;

/**
 * Base of the screens that show local web pages; their layouts' back control calls back(View).
 */
public class BaseHtmlActivity extends Activity {

	public void back(View view) {
		finish();
		// The animations are looked up by name; a missing one gives id 0, which means no
		// animation.
		overridePendingTransition(getResources().getIdentifier("push_left_in", "anim", getPackageName()),
				getResources().getIdentifier("push_right_in", "anim", getPackageName()));
	}
}
