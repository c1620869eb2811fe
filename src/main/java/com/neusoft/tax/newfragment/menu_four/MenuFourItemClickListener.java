/*
 * Routes taps on the menu-four grid. Grid positions 0, 1 and 2 each open their own activity
 * through an Intent built from the tab's activity. Any other position replaces the Tab1Content
 * container with the fragment at that index in the tab's fragments list.
 */
package com.neusoft.tax.newfragment.menu_four;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Fwjy_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_gzfw_Activity;
import com.neusoft.tax.fragment.shuiqifuwu.Shuiqifuwu_Wjdc_Activity;

class MenuFourItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies the host activity for the Intents and the fragments list; set once by the
     * constructor.
     */
    final  MenuFourTab tab;

    MenuFourItemClickListener(MenuFourTab tab)
    {
        this.tab=tab;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        if (arg2 == 0) {
            //税企服务_服务建议
            Intent shuiqiActivity = new Intent(tab.getActivity(),Shuiqifuwu_Fwjy_Activity.class);
            tab.startActivity(shuiqiActivity);

        }else if(arg2 == 1){
            //税企服务_问卷调查
            Intent shuiqiActivity = new Intent(tab.getActivity(),Shuiqifuwu_Wjdc_Activity.class);
            tab.startActivity(shuiqiActivity);
        }else if(arg2 == 2){
            //税企服务_投诉举报
            Intent shuiqiActivity = new Intent(tab.getActivity(),Shuiqifuwu_gzfw_Activity.class);
            tab.startActivity(shuiqiActivity);
        }else {
            // The grid position is used directly as the list index, so it must be below
            // fragments.size().
            Fragment fragment=tab.fragments.get(arg2);
            FragmentTransaction fragmentTransaction = tab.getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.Tab1Content, fragment);
            // Recording the transaction lets Back restore the previous content.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
