// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.ui.AdaFrameItem): an item of the runtime's frame, drawn by paint().
package io.dcloud.adapter.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class AdaFrameItem {

	private final Context context;
	private View mainView;

	public AdaFrameItem(Context context) {
		this.context = context;
	}

	/** Uses a plain view as the item's main view: it draws through paint() and resizes through onResize(). */
	protected void useDefaultMainView() {
		mainView = new View(context) {
			@Override
			protected void onDraw(Canvas canvas) {
				paint(canvas);
			}

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				onResize();
			}
		};
		mainView.setWillNotDraw(false);
	}

	public View obtainMainView() {
		return mainView;
	}

	public Activity getActivity() {
		return context instanceof Activity ? (Activity) context : null;
	}

	/** Takes the main view out of its parent. */
	public void dispose() {
		if (mainView != null && mainView.getParent() instanceof android.view.ViewGroup) {
			((android.view.ViewGroup) mainView.getParent()).removeView(mainView);
		}
		mainView = null;
	}

	protected void onResize() {
	}

	protected void paint(Canvas canvas) {
	}
}
