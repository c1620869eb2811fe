/*
 * Keeps one process-wide Volley RequestQueue, which init creates and add feeds.
 */
package com.rennolio.itaxer.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 
 * 管理访问连接的队列、队列添加并执行 
 * 
 */

public class RequestQueueHolder {

	private static RequestQueue queue;

	/**
	 * Throws IllegalStateException until init has run, so init must come before any add.
	 */
	public static RequestQueue getQueue() {
		if (queue == null) {
			throw new IllegalStateException("Not initialized");
		} else {
			return queue;
		}
	}

	public static void init(Context context) {
		// Calling init again replaces the queue, and the old queue is not stopped here.
		queue = Volley.newRequestQueue(context);
	}
	
	public static void add(Request<?> request) {
		getQueue().add(request);
	}

	
	
}
