/*
 * Replaces the Tab1Content container with one of two fragments held by the host activity, chosen
 * by the clicked item's text. Each replacement is added to the back stack, so Back returns to the
 * list. Any other item text does nothing.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MenuOne_1 fragment;

    MenuItemClickListener(MenuOne_1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 取出字符串
        String dragListitem = (String) parent.getItemAtPosition(position);
        // 判断页面跳转
        if ("网上预约".equals(dragListitem)) {
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The host must be a WangshangyuyueActivity, and the fragment shown is the one held in
            // its field, not a newly created object.
            ft.replace(R.id.Tab1Content, ((WangshangyuyueActivity) fragment.getActivity()).tab1Fragment);
            ft.addToBackStack(null);
            ft.commit();

        } else if ("我的预约".equals(dragListitem)) {
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.Tab1Content, ((WangshangyuyueActivity) fragment.getActivity()).tab2Fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }

}
