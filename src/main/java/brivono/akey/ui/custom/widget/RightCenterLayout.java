/*
 * RelativeLayout that adds a child of a given size, pinned to its right edge and centred
 * vertically.
 */
package brivono.akey.ui.custom.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class RightCenterLayout extends RelativeLayout {

	public RightCenterLayout(Context context) {
		super(context);
	}

	/**
	 * width and height go straight into the layout params, so they may be pixel sizes or the
	 * MATCH_PARENT and WRAP_CONTENT constants.
	 */
	public void addAtRightCenter(View v, int width, int height){
		LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		addView(v, params);
	}

}
