package cn.sharesdk.framework;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for ShareSDK's page title bar: a bar holding its right-hand button.
 */
public class TitleLayout extends LinearLayout {

	private final Button btnRight;

	public TitleLayout(Context context) {
		super(context);
		btnRight = new Button(context);
		addView(btnRight);
	}

	public Button getBtnRight() {
		return btnRight;
	}
}
