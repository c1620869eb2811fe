/*
 * Routes taps on the menu of a MenuOneTab. Positions 0, 1 and 3 swap a new fixed fragment into the
 * Tab1Content container. Position 2 opens an activity only after a login check and a user-type
 * check. Any higher position reuses the owner's prebuilt fragment at that index. Each swap is
 * added to the back stack, so the back key returns to the menu.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Wsyy_Activity;

/*菜单项的点击处理*/
class MenuOneItemClickListener implements AdapterView.OnItemClickListener {
	// 拥有者
	final MenuOneTab owner;

	MenuOneItemClickListener(MenuOneTab owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are grid indexes, so the order of items in the owner's menu must match these
		// branches.
		if (position == 0) {
			Log.i("111", "position==0");
			Fragment fragment = new MenuOneTab1_0Fragment();

			FragmentTransaction ft = owner.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, fragment);
			ft.addToBackStack(null);
			ft.commit();
		} else if (position == 1) {
			Fragment fragment = new MenuOneTab3_0Fragment();

			FragmentTransaction ft = owner.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, fragment);
			ft.addToBackStack(null);
			ft.commit();
		} else if (position == 2) {
			
			
			// Both values are read before branching. A login state of "false" is checked first, so
			// the user type matters only for a logged-in user.
			String result=owner.authHelper.getLoginState(owner.getActivity());
			String str=owner.authHelper.getUserType(owner.getActivity());
			if("false".equals(result)){
				// flag records that the login dialog was shown for this tap; it is set back to
				// false when the activity is started.
				owner.flag= true;
				// 弹出“未登录”对话框
				LoginDialog dialog = new LoginDialog(
						owner.getActivity(),
						R.style.LoginDialog,
						MenuOneActivity.class);
				// 显示对话框
				dialog.show();
			}else  if(str.equals("1")){
				// User type "1" gets this toast and nothing opens.
				AppUtils.showToast(owner.getActivity(),
						"本功能暂只对已有税务登记的纳税人开放！");
			}else{
				owner.flag= false;
				Intent intent = new Intent(owner.getActivity(),
						Shuiqifuwu_Wsyy_Activity.class);
				owner.startActivity(intent);
			}
		} else if (position == 3) {
			Fragment fragment = new MenuOneTabalirename_0Fragment();

			FragmentTransaction ft = owner.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, fragment);
			ft.addToBackStack(null);
			ft.commit();
		} else {
			// Falls back to the owner's fragments list by the same index; for example, position 4
			// takes fragments.get(4). The list therefore needs an entry at every position past 3
			// that the menu shows.
			Fragment fragment = owner.fragments.get(position);

			FragmentTransaction ft = owner.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, fragment);
			ft.addToBackStack(null);
			ft.commit();
		}
	}

}
