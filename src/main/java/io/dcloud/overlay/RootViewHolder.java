/*
 * Wraps a frame layout as a root view with a callback, which dispose drops after the base cleanup
 * runs.
 */
package io.dcloud.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import io.dcloud.adapter.ui.AdaRootView;

class RootViewHolder extends AdaRootView {
	RootViewCallback callback = null;

	public RootViewHolder(Context context, FrameLayout rootView,
			RootViewCallback callback) {
		super(context, rootView);
		this.callback = callback;
	}

	@Override
	public void dispose() {
		super.dispose();
		callback = null;
	}
}
