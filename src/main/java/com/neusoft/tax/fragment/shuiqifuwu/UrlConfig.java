package com.neusoft.tax.fragment.shuiqifuwu;

public class UrlConfig {

	public static String webUrl_zsk = "file:///android_asset/apps/H5291D269/zcjs/zcjs.html";
	public static String itaxUrl = "http://203.0.113.1:7001/Itaxer/";
	public static String webUrl_by_login = "http://203.0.113.2/webroot/echatJiekou.json?type=YH&code=";
	public static String welhost = "http://203.0.113.2/webroot/";
	public static String usernm="";
	public static String webUrl_all = "http://203.0.113.2/webroot/dtywJiekou.json?type=JG&code=";
	public static String webUrl_by_code = "http://203.0.113.2/webroot/dtywJiekou.json?type=DT&code=";

}
