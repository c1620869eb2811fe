/*
 * Routes taps on the menu grid. Position 0 needs a logged-in user and then swaps in the tab's
 * first fragment. Position 1 starts a separate activity. Any other position swaps in the fragment
 * at that index of the tab's fragments list.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.MenuFiveActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Xxgk_Activity;

class MenuFiveItemClickListener implements AdapterView.OnItemClickListener {
    final MenuFiveTab tab;

    MenuFiveItemClickListener(MenuFiveTab tab) {
        this.tab = tab;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        if (pos == 0) {
            // 判断用户是否登录，如果登录接着跳入处理菜单
            AppUtils appUtils = new AppUtils();
            // Only the exact string "false" counts as logged out. Any other status, including
            // null, falls through to the fragment swap. The login dialog is given
            // MenuFiveActivity.class.
            if ("false".equals(appUtils.getLoginStatus(tab.getActivity()))) {
                // 弹出登录对话框
                LoginDialog alertDialog = new LoginDialog(tab.getActivity(), R.style.LoginDialog, MenuFiveActivity.class);
                alertDialog.show();
            } else {
                Fragment fragment = tab.fragments.get(pos);
                // 开启事务替换内容
                FragmentTransaction ft = tab.getActivity().getSupportFragmentManager().beginTransaction();

                // Replacing into Tab1Content and adding the change to the back stack lets Back
                // return to the menu grid.
                ft.replace(R.id.Tab1Content, fragment);
                ft.addToBackStack(null);
                ft.commit();
            }
        } else if (pos == 1) {
            Intent myIntent = new Intent(tab.getActivity(), Shuiqifuwu_Xxgk_Activity.class);
            tab.startActivity(myIntent);
        } else {
            Fragment fragment = tab.fragments.get(pos);
            // 开启事务替换内容
            FragmentTransaction ft = tab.getActivity().getSupportFragmentManager().beginTransaction();

            // The same replace-and-back-stack steps as for position 0, but with no login check.
            ft.replace(R.id.Tab1Content, fragment);
            ft.addToBackStack(null);
            ft.commit();

        }

    }
}
