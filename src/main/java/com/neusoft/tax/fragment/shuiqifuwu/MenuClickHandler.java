/*
 * Callback that receives the AppInfo tapped in the app grid and routes it by key. It first records
 * the app as the activity's current menu. Keys 001 to 006, 008 and 009 each start a dedicated
 * activity, while 007 and any unknown key swap a fragment into Tab1Content. The chat and wdfw keys
 * check login state before going on.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.model.AppInfo;
import com.neusoft.tax.fragment.shuiqifuwu.util.ResultCallback;

class MenuClickHandler implements ResultCallback {
	final Nashuifuwu_Main_fragment mainFragment;

	@Override
	public Object BackResult(Object result) {

		// The result must be an AppInfo, or this cast fails. setMenuVo runs before any branch, so
		// any screen opened below can read the current menu.
		final AppInfo app = (AppInfo) result;
		((Nashuifuwu_Main_Activity)mainFragment.getActivity()).setMenuVo(app);
		// Keys are compared by value; a key that matches none of them falls through to the final branch.
		if ("001".equals(app.getKey())) {
			Intent intent = new Intent(mainFragment.getActivity(),
					Shuiqifuwu_Xxgk_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("002".equals(app.getKey())) {
			Intent intent = new Intent(mainFragment.getActivity(),
					Shuiqifuwu_Nsfd_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("003".equals(app.getKey())) {
			Intent intent = new Intent(mainFragment.getActivity(),
					Shuiqifuwu_Zcfg_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("004".equals(app.getKey())) {
			Intent intent = new Intent(
					mainFragment.getActivity(),
					Shuiqifuwu_12366Zsk_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("005".equals(app.getKey())) {
			Intent intent = new Intent(
					mainFragment.getActivity(),
					Shuiqifuwu_gzfw_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("006".equals(app.getKey())) {
			Intent intent = new Intent(
					mainFragment.getActivity(),
					Shuiqifuwu_Nsrxx_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("007".equals(app.getKey())) {//网上大厅直接点击二级菜单
			// This replace is back-stacked, so pressing Back pops it and restores what Tab1Content
			// held before. The host's title is then updated through mAcCallback.
			FragmentTransaction transaction = mainFragment.getActivity().getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.Tab1Content, ((Nashuifuwu_Main_Activity)mainFragment.getActivity()).dtjkFragment);
			transaction.addToBackStack(null);
			transaction.commit();
			mainFragment.mAcCallback.updateTitle("服务大厅");
		} else if ("008".equals(app.getKey())) {
			Intent intent = new Intent(
					mainFragment.getActivity(),
					Shuiqifuwu_Bmfw_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("009".equals(app.getKey())) {
			Intent intent = new Intent(
					mainFragment.getActivity(),
					Shuiqifuwu_Xzzq_Activity.class);
			mainFragment.startActivity(intent);
		} else if ("chat".equals(app.getKey())) {//智能客服
			// Login state comes back as a string. Only the exact value "false" counts as logged
			// out, so any other value, null included, goes straight to etaxLogin.
			String isSign =  new AppUtils().getLoginState(mainFragment.getActivity());
			if("false".equals(isSign)){
				// isNeedLogin is set true on this path and false on the other, so it reflects
				// which path was taken last.
				mainFragment.isNeedLogin = true;
				LoginDialog  dialog = new LoginDialog(mainFragment.getActivity(), R.style.LoginDialog,Nashuifuwu_Main_Activity.class);
				dialog.show();
			}else{
				mainFragment.isNeedLogin = false;
				mainFragment.etaxLogin();
			}
			
		} else if ("wdfw".equals(app.getKey())) {//网上大厅跳到我的服务
			String isSign =  new AppUtils().getLoginState(mainFragment.getActivity());
			if("false".equals(isSign)){
				// Unlike the chat branch, this one leaves isNeedLogin untouched, and the dialog
				// gets the wdfw activity class instead of the main one.
				LoginDialog  dialog = new LoginDialog(mainFragment.getActivity(), R.style.LoginDialog,Shuiqifuwu_Wdfw_Activity.class);
				dialog.show();
			}else{
				Intent intent = new Intent(
						mainFragment.getActivity(),
						Shuiqifuwu_Wdfw_Activity.class);
				mainFragment.startActivity(intent);
			}
		} else {
			// Any key not matched above lands here, including keys that are not codes. getMenuVo()
			// already holds this app by the time webFragment's view is created.
			FragmentManager fmanger = mainFragment.getActivity().getSupportFragmentManager();// 克取Fragment管理器
			FragmentTransaction transaction = fmanger.beginTransaction(); // 克取事务管理
			transaction.replace(R.id.Tab1Content, ((Nashuifuwu_Main_Activity)mainFragment.getActivity()).webFragment); // 将组件考入事务管理器中
			transaction.addToBackStack(null);
			transaction.commit();
		}

		// AppPagerAdapter.onClick does not use this return value.
		return null;
	}
	MenuClickHandler(Nashuifuwu_Main_fragment main_fragment) 
	{
		super();
		mainFragment = main_fragment;
	}
}
