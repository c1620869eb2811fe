// Stand-in for the DCloud 5+ runtime (io.dcloud.adapter.ui.AdaRootView): the item that wraps the page's root layout.
package io.dcloud.adapter.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AdaRootView extends AdaFrameItem {

	protected FrameLayout rootView;

	public AdaRootView(Context context, FrameLayout rootView) {
		super(context);
		this.rootView = rootView;
	}

	@Override
	public void dispose() {
		super.dispose();
		if (rootView != null) {
			rootView.removeAllViews();
			rootView = null;
		}
	}
}
