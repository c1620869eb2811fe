/*
 * Dispatches taps on the main menu of MenuThreeTab by position. Most entries start an activity.
 * Position 3 shows Dtll_Fragment in the content area and updates the title. Positions 1, 4 and 7
 * first check the login state: when it reads "false" they set the tab's pendingLoginToast flag and
 * show a LoginDialog given the target activity class; otherwise they clear the flag and start that
 * activity directly. Positions above 8 use the fragment at that index of the tab's fragment list.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.FapiaofangweiActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.LoginDialog;
import com.neusoft.tax.fragment.shuiqifuwu.Dtll_Fragment;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Bnss_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Nsfd_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Xzzq_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Xxcx_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Zqrl_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Zxgt_Activity;

class MenuThreeItemClickListener implements
        AdapterView.OnItemClickListener {
    final MenuThreeTab tab;

    MenuThreeItemClickListener(MenuThreeTab tab) {
        this.tab = tab;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == 0) {// 办税指南
            Intent intent = new Intent(tab.getActivity(),
                    Shuiqifuwu_Nsfd_Activity.class);
            tab.startActivity(intent);
        } else if (position == 1) {// 信息查询
            // Only an exact "false" value counts as logged out; any other value, null included,
            // falls to the else branch and opens the activity.
            if ("false".equals(new AppUtils().getLoginState(tab
                    .getActivity()))) {
                // pendingLoginToast is written in every login check: true when the login dialog is
                // shown, false when it is skipped. This listener never reads it.
                tab.pendingLoginToast = true;
                // The target activity class is passed to the dialog instead of being started here.
                new LoginDialog(tab.getActivity(), R.style.LoginDialog,
                        Shuiqifuwu_Xxcx_Activity.class).show();
            } else {
                tab.pendingLoginToast = false;
                Intent intent = new Intent(tab.getActivity(),
                        Shuiqifuwu_Xxcx_Activity.class);
                tab.startActivity(intent);
            }

        } else if (position == 2) {
            Intent intent = new Intent(tab.getActivity(),
                    FapiaofangweiActivity.class);
            tab.startActivity(intent);
        } else if (position == 3) {// 大厅实况
            FragmentManager fragmentManager = tab.getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            Fragment fragment = new Dtll_Fragment();
            // replace removes whatever fragment fills Tab1Content; the back stack entry lets the
            // back key bring it back.
            fragmentTransaction.replace(R.id.Tab1Content, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // The title goes through the tab's activityCallback, so that field must be set before
            // taps arrive, or this line throws a NullPointerException after the fragment switch is
            // committed.
            tab.activityCallback.updateTitle("大厅实况");
        } else if (position == 4) {
            if ("false".equals(new AppUtils().getLoginState(tab.getActivity()))) {
                tab.pendingLoginToast = true;
                // Same login check as position 1, with MenuThree5_0Activity as the protected
                // target.
                new LoginDialog(tab.getActivity(), R.style.LoginDialog, MenuThree5_0Activity.class).show();
            } else {
                tab.pendingLoginToast = false;
                Intent intent = new Intent(tab.getActivity(),
                        MenuThree5_0Activity.class);
                tab.startActivity(intent);
            }
        } else if (position == 5) {
            Intent intent = new Intent(tab.getActivity(),
                    Shuiqifuwu_Zqrl_Activity.class);
            tab.startActivity(intent);
        } else if (position==6){
            Intent intent = new Intent(tab.getActivity(),
                    Shuiqifuwu_Bnss_Activity.class);
            tab.startActivity(intent);
        } else if (position==7){
            if ("false".equals(new AppUtils().getLoginState(tab
                    .getActivity()))) {
                tab.pendingLoginToast = true;
                // Third login-guarded entry; the pattern matches positions 1 and 4.
                new LoginDialog(tab.getActivity(), R.style.LoginDialog,
                        Shuiqifuwu_Zxgt_Activity.class).show();
            } else {
                tab.pendingLoginToast = false;
                Intent intent = new Intent(tab.getActivity(),
                        Shuiqifuwu_Zxgt_Activity.class);
                tab.startActivity(intent);
            }
        } else if (position==8){
            Intent intent = new Intent(tab.getActivity(),
                    Shuiqifuwu_Xzzq_Activity.class);
            tab.startActivity(intent);
        }else {
            // Only positions 9 and above reach this branch, so fragments needs an entry for each
            // such position the menu can show; indexes 0 to 8 are never read.
            Fragment fragment = this.tab.fragments.get(position);
            FragmentManager fragmentManager = this.tab.getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.replace(R.id.Tab1Content, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
