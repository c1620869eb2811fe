/*
 * Opens the online chat page by adding the user's swzclsh as yhbm and userName as name to
 * chat.html, then handing it to WebViewLauncher.init with title 在线沟通. A failed lookup, or a null,
 * empty or "null" swzclsh, falls back to UrlConfig.usernm.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.os.Bundle;
import android.util.Log;

import com.neusoft.tax.BaseHtmlActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.fragment.shuiqifuwu.util.WebViewLauncher;

import io.dcloud.EntryProxy;

/**
 * 在线沟通
 *
 */
public class Shuiqifuwu_Zxgt_Activity extends BaseHtmlActivity {

	EntryProxy mEntryProxy = null;
	String launchPage = "file:///android_asset/apps/H5291D269/zxgt/chat.html";

	private String username;
	private String name;//用户姓名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils appUtils = new AppUtils();
		try {
				// If this lookup throws, name is never assigned and stays null.
				username= appUtils.getUserInfo(Shuiqifuwu_Zxgt_Activity.this).get("swzclsh").toString();
				name = appUtils.getUserInfo(Shuiqifuwu_Zxgt_Activity.this).get("userName").toString();
		} catch (Exception e) {
			username="";
			Log.e("loginerr", "获取用户信息失败");
		}
		if(username==null || username.equals("")|| username.equals("null")){
			username = UrlConfig.usernm;
		}
		// Values are appended without encoding; for example, username "A1" and name "N" give
		// chat.html?yhbm=A1&name=N.
		WebViewLauncher.init(savedInstanceState, mEntryProxy,
				Shuiqifuwu_Zxgt_Activity.this, launchPage+"?yhbm="+username+"&name="+name, "在线沟通");

	}

}
