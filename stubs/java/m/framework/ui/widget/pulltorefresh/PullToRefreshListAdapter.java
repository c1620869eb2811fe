package m.framework.ui.widget.pulltorefresh;

import android.content.Context;

/**
 * Stand-in for MobTools' pull-to-refresh list adapter (the base of the share page's item list): it is not attached
 * to a list here, so it has no context and a change has no list to redraw.
 */
public abstract class PullToRefreshListAdapter {

	public Context getContext() {
		return null;
	}

	public void notifyDataSetChanged() {
	}
}
