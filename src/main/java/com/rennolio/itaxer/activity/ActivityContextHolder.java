/*
 * Pairs a HelperWebViewActivity with a Context, both fixed at construction; nothing in this class
 * reads them.
 */
package com.rennolio.itaxer.activity;

import android.content.Context;

public class ActivityContextHolder {
	final HelperWebViewActivity activity;
	
	private Context context;

	public ActivityContextHolder(HelperWebViewActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}

}
