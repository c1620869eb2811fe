package com.rennolio.itaxer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the server's times (epoch seconds) as dates.
 */
public class DateUtil {

	public static String formatTime(long seconds) {
		// Epoch seconds become the milliseconds that Date expects.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
	}
}
