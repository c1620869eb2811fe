package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

import java.util.Map;

/**
 * 支付宝实名制注册: asks Alipay to authorise the user (AuthTaskRunnable, reply to MenuOneAuthHandler), sends the
 * auth code to the server (RealNameStatusHandler) and goes on to MenuOneTabalirename_1Fragment with the
 * certified name and ID number. The merchant's Alipay app id is not part of the app: it comes from the
 * settings ("setting", key "alipayAppId"); without it the user is told that Alipay is not set up.
 */
public class MenuOneTabalirename_0Fragment extends BaseFragment {
	// 支付宝处理结果
	public Handler handler = new MenuOneAuthHandler(this);
	// 宿主
	Activity hostActivity;
	// 纳税人基本信息
	TaxpayerInfo menuOneModel;
	// 授权码发往的地址
	String requestUrl;
	// 服务器响应
	String responseText;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new FrameLayout(getActivity());
		hostActivity = getActivity();
		// The host must be MenuOneActivity, or this cast throws ClassCastException.
		menuOneModel = ((MenuOneActivity) hostActivity).getMenuOneModel();

		String appId = hostActivity.getSharedPreferences("setting", Context.MODE_PRIVATE).getString("alipayAppId", "");
		if (TextUtils.isEmpty(appId)) {
			new AlertDialog.Builder(hostActivity).setTitle("警告").setMessage("需要配置支付宝APPID")
					.setPositiveButton("确定", new EmptyDialogClickListener(this)).show();
			// Without an app id the authorisation never starts, so the screen goes no further than
			// the dialog.
			return view;
		}
		String authInfo = "apiname=com.alipay.account.auth&app_id=" + appId
				+ "&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&auth_type=AUTHACCOUNT&target_id="
				+ System.currentTimeMillis();
		// The authorisation runs off the main thread, and its result reaches the screen through
		// handler.
		new Thread(new AuthTaskRunnable(this, authInfo)).start();
		return view;
	}

	/** Sends the Alipay auth code to requestUrl; RealNameStatusHandler reads the reply. */
	void sendAuthCode(Activity activity, Map<String, String> authParams) {
		RequestParams params = new RequestParams(authParams);
		HttpClientManager.getInstance().getHttpClient(activity.getBaseContext())
				.post(requestUrl, params, new RealNameStatusHandler(this, activity));
	}
}
