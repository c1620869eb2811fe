package com.rennolio.itaxer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Network state, unique names for saved files and the texts that the request signature covers.
 */
public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service and no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The current time in milliseconds, as the unique part of a file name.
	 */
	public static String getTimestamp() {
		// Two calls in the same millisecond give the same name.
		return String.valueOf(System.currentTimeMillis());
	}

	public static String generateId() {
		return getTimestamp();
	}

	/**
	 * The parameters as "key=value" pairs joined by "&", in the map's own order; a null value counts as "".
	 */
	public static String buildSignBase(Map<String, String> params) {
		// With a HashMap this order is not fixed; the sorted variant gives the same text every
		// time.
		return join(new ArrayList<String>(params.keySet()), params);
	}

	/**
	 * As buildSignBase, with the keys in ascending order.
	 */
	public static String buildSortedSignBase(Map<String, String> params) {
		List<String> keys = new ArrayList<String>(params.keySet());
		// Keys sort in String order: {b=2, a=1} gives "a=1&b=2".
		Collections.sort(keys);
		return join(keys, params);
	}

	/**
	 * The url with the parameters appended as a query, for the log.
	 */
	public static String buildUrlWithParams(String url, Map<String, String> params) {
		String query = buildSignBase(params);
		if (query.length() == 0) {
			return url;
		}
		// Uses "&" when the url already carries a query.
		return url + (url.contains("?") ? "&" : "?") + query;
	}

	private static String join(List<String> keys, Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			String value = params.get(key);
			// Keys and values are written as they are, without url-encoding.
			sb.append(key).append('=').append(value == null ? "" : value);
		}
		return sb.toString();
	}
}
