/*
 * Runs on a worker thread and fetches the ShareSDK platform list into the grid view's platforms
 * field. It then posts empty message 1 to the grid view through UIHandler, so the grid view
 * handles the result on the UI side.
 */
package com.rennolio.itaxer.share;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

class PlatformLoaderThread extends Thread {
	final PlatformGridView gridView;
	private final Context context;

	PlatformLoaderThread(PlatformGridView gridView, Context context) {
		this.gridView=gridView;
		this.context=context;
	}

	public void run() {
		gridView.platforms=ShareSDK.getPlatformList(context);
		// A null list becomes an empty array, so readers of the field never see null.
		if (gridView.platforms==null) {
		    gridView.platforms=new Platform[0];
		}
		UIHandler.sendEmptyMessage(1, gridView);
	}
}
