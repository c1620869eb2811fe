/*
 * Formats today's date in the default time zone as year-month-day, joined by hyphens, with
 * zero-padded fields.
 */
package com.welvobex.lanrira.sdk.tool;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat") public class DateUtils {

		public static String today() {
			return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		}

}
