/*
 * Builds a three-column grid of eight menu entries using MenuGridAdapter, which takes the MenuItem
 * list directly instead of the maps used with SimpleAdapter elsewhere. Clicks go to
 * TabPItemClickListener, which receives this fragment. loadMenuItems fills menuItems and a
 * fragments list of eight MenuOne_1 instances in matching order, and it runs on every
 * createViewImpl call.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.ui.MenuGridAdapter;
import com.neusoft.tax.newfragment.model.MenuItem;
import com.neusoft.tax.newfragment.menu_one.MenuOne_1;

import java.util.ArrayList;
import java.util.List;

public class MenuThreeTab_p extends BaseFragment {

    /**
     * Public lists rebuilt each time the view is created; menuItems and fragments are filled in
     * the same order, so index i in one pairs with index i in the other.
     */
    public List<MenuItem> menuItems;
    public List<Fragment> fragments;
    public GridView gridView;

    public void loadMenuItems() {
        menuItems = new ArrayList<MenuItem>();

        menuItems.add(new MenuItem(R.drawable.menuthree_1, "办税指南"));
        menuItems.add(new MenuItem(R.drawable.menuthree_2, "税费政策"));
        menuItems.add(new MenuItem(R.drawable.menuthree_3, "发票真伪"));
        menuItems.add(new MenuItem(R.drawable.menuthree_4, "大厅实况"));
        menuItems.add(new MenuItem(R.drawable.menuthree_5, "进度结果"));
        menuItems.add(new MenuItem(R.drawable.menuthree_6, "征期日历"));
        menuItems.add(new MenuItem(R.drawable.menuthree_7, "帮您算税"));
        menuItems.add(new MenuItem(R.drawable.menuthree_8, "在线沟通"));


        fragments = new ArrayList<Fragment>();
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());

        fragments.add(new MenuOne_1());

        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
    }

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        loadMenuItems();

        // Because the root is null, the attachToRoot flag is ignored and the layout itself is
        // returned.
        View v = inflater.inflate(R.layout.newfragment_menu, null, true);


        gridView = (GridView) v.findViewById(R.id.newfragment_menu_gridView);

        // The adapter gets the menuItems list itself, so it has to be filled by loadMenuItems
        // before this point.
        MenuGridAdapter adapter = new MenuGridAdapter(getActivity(), menuItems);
        gridView.setAdapter(adapter);
        // Eight items in three columns give rows of three, three and two.
        gridView.setNumColumns(3);

        // 菜单点击监听
        gridView.setOnItemClickListener(new TabPItemClickListener(this));



        return v;
    }
}
