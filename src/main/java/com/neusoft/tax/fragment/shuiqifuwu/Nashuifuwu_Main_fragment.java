/*
 * Builds the service grid: createViewImpl fills the list rst with eleven AppInfo tiles that share
 * one MenuClickHandler, then binds the list to a GridView through AppPagerAdapter. etaxLogin sends
 * a Volley GET to the login URL with the login account appended, and the reply goes to
 * LoginResponseListener or MapErrorListener. The isNeedLogin flag links the two parts: when it is
 * set and the stored login state is not "false", onResume clears it and calls etaxLogin.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.fragment.shuiqifuwu.model.AppInfo;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.util.PrefsHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 纳税服务 service grid: one tile per service; MenuClickHandler opens a tile by its key. The chat
 * tile logs the user in to the chat server (etaxLogin) before the chat opens.
 */
public class Nashuifuwu_Main_fragment extends BaseFragment {

	List<AppInfo> rst = new ArrayList<AppInfo>();
	TitleCallback mAcCallback;
	/**
	 * Read and cleared by onResume, so one setting of the flag leads to only one chat login.
	 */
	boolean isNeedLogin;
	PrefsHelper mSpUtil;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement TitleCallback.
		mAcCallback = (TitleCallback) activity;
	}

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mSpUtil = PrefsHelper.getInstance(getActivity());
		MenuClickHandler handler = new MenuClickHandler(this);
		int icon = R.drawable.shuiqifuwu_app_icon;
		// Cleared first because the view can be created again for the same fragment instance,
		// which would otherwise add every tile a second time.
		rst.clear();
		rst.add(new AppInfo("001", "通知公告", false, icon, Shuiqifuwu_Xxgk_Activity.class, handler));
		rst.add(new AppInfo("002", "办税指南", false, icon, Shuiqifuwu_Nsfd_Activity.class, handler));
		rst.add(new AppInfo("003", "税费政策", false, icon, Shuiqifuwu_Zcfg_Activity.class, handler));
		rst.add(new AppInfo("004", "12366知识库", false, icon, Shuiqifuwu_12366Zsk_Activity.class, handler));
		rst.add(new AppInfo("005", "举报投诉", false, icon, Shuiqifuwu_gzfw_Activity.class, handler));
		rst.add(new AppInfo("006", "纳税人信息", false, icon, Shuiqifuwu_Nsrxx_Activity.class, handler));
		// The 007 and chat tiles pass null as their activity class.
		rst.add(new AppInfo("007", "服务大厅", false, icon, null, handler));
		rst.add(new AppInfo("008", "便民服务", false, icon, Shuiqifuwu_Bmfw_Activity.class, handler));
		rst.add(new AppInfo("009", "下载专区", false, icon, Shuiqifuwu_Xzzq_Activity.class, handler));
		rst.add(new AppInfo("chat", "智能客服", false, icon, null, handler));
		rst.add(new AppInfo("wdfw", "我的服务", false, icon, Shuiqifuwu_Wdfw_Activity.class, handler));

		// The root is null, so the true attach flag has no effect and the returned view is the
		// layout's own root.
		View view = inflater.inflate(R.layout.shuiqifuwu_main_fragment, null, true);
		GridView grid = (GridView) view.findViewById(R.id.shuiqifuwu_main_grid);
		grid.setAdapter(new AppPagerAdapter(this, rst, 0));
		return view;
	}

	/** Logs the user in to the chat server; LoginResponseListener keeps the session and opens the chat. */
	void etaxLogin() {
		// The account is appended directly to the base login URL with no separator added.
		String usercode = new AppUtils().getLoginAccount(getActivity());
		RequestQueueHolder.add(new JsonObjectRequest(Request.Method.GET, UrlConfig.webUrl_by_login + usercode,
				(JSONObject) null, new LoginResponseListener(this), new MapErrorListener(this)));
	}

	/** Back from the login the chat tile asked for: the chat login follows. */
	@Override
	public void onResume() {
		super.onResume();
		// Any stored state other than the exact text "false", null included, counts as logged in,
		// because "false".equals(null) is false.
		if (isNeedLogin && !"false".equals(new AppUtils().getLoginState(getActivity()))) {
			isNeedLogin = false;
			etaxLogin();
		}
	}
}
