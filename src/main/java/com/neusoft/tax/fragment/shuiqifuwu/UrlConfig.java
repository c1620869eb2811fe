package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Context;

import com.neusoft.tax.base.AppUtils;

/**
 * All URLs except webUrl_zsk stay null until init runs, so init must come before any listener or
 * adapter builds a URL from welhost.
 */
public class UrlConfig {

	public static String webUrl_zsk = "file:///android_asset/apps/H5291D269/zcjs/zcjs.html";
	public static String itaxUrl;
	public static String webUrl_by_login;
	public static String welhost;
	public static String usernm="";
	public static String webUrl_all;
	public static String webUrl_by_code;

	/** The chat server (Itaxer/) and the web host (webroot/) sit under the server root of the app's settings. */
	public static void init(Context context) {
		String root = new AppUtils().getServerUrl(context);
		itaxUrl = root + "/Itaxer/";
		webUrl_by_login = root + "/webroot/echatJiekou.json?type=YH&code=";
		welhost = root + "/webroot/";
		webUrl_all = root + "/webroot/dtywJiekou.json?type=JG&code=";
		// For a server root R this gives R/webroot/dtywJiekou.json?type=DT&code=. The value ends
		// in "code=" so that a code can be appended.
		webUrl_by_code = root + "/webroot/dtywJiekou.json?type=DT&code=";
	}

}
