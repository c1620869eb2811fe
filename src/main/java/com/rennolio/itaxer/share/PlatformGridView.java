package com.rennolio.itaxer.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The share page's grid of platforms (and extra items) in pages of the given number of columns; the platforms are
 * loaded off the main thread and the pages built when they arrive.
 */
class PlatformGridView extends LinearLayout implements View.OnClickListener, Handler.Callback {

	Platform[] platforms;
	HashMap<String, Object> excludedNames;
	ArrayList<PlatformGridItem> extraItems;
	/**
	 * Four columns per page unless this is changed before the pages are built.
	 */
	int columns = 4;
	private PlatformPagerAdapter adapter;

	PlatformGridView(Context context) {
		super(context);
		new PlatformLoaderThread(this, context).start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// what 1 means the platforms have arrived, and only then is the adapter built. Returning
		// false passes the message on to the Handler's own handleMessage as well.
		if (msg.what == 1) {
			adapter = new PlatformPagerAdapter(this);
		}
		return false;
	}

	/**
	 * A tap on an extra item runs that item's own action.
	 */
	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// Tags that are not a PlatformGridItem are ignored here.
		if (tag instanceof PlatformGridItem) {
			((PlatformGridItem) tag).listener.onClick(v);
		}
	}

	/**
	 * An item shown in the grid besides the platforms: a label and what a tap does.
	 */
	static class PlatformGridItem {
		String label;
		View.OnClickListener listener;
	}
}
