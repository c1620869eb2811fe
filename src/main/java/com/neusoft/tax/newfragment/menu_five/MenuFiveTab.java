/*
 * Shows a three-column grid of menu entries and hands taps to MenuFiveItemClickListener.
 * createViewImpl first calls initData, which builds the entry list and the fragments that the
 * listener opens by position. It then maps each entry to a row map for a SimpleAdapter.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.MenuOne_1;
import com.neusoft.tax.newfragment.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuFiveTab extends BaseFragment {
    public List<MenuItem> menuItems;
    private Map<String, Object> itemMap;

    /**
     * MenuFiveItemClickListener looks these up by grid position, so their order must match the
     * grid.
     */
    public List<Fragment> fragments;
    private List<Map<String, Object>> listItems;


    public GridView gridView;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();


        View view = inflater.inflate(R.layout.newfragment_menu, null, true);


        listItems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem menuItem = menuItems.get(i);
            // Each entry gets a fresh map, so reusing the itemMap field does not make rows share
            // data.
            itemMap = new HashMap<String, Object>();
            itemMap.put("ItemIcon", menuItem.getIconRes());
            itemMap.put("ItemName", menuItem.getTitle());
            listItems.add(itemMap);
        }

        // These keys must match the ones put into each row map. Each key's value is bound to the
        // view id at the same index in to.
        String[] from = new String[]{"ItemIcon", "ItemName"};
        int[] to = new int[]{R.id.secondaryMenu_item_icon, R.id.secondaryMenu_item_name};
        //Simple adapter to get our items in the list
        SimpleAdapter adapter = new SimpleAdapter(getActivity().getBaseContext(), listItems, R.layout.secondarymenu_item, from, to);

        gridView = (GridView) view.findViewById(R.id.newfragment_menu_gridView);

        gridView.setAdapter(adapter);
        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(new MenuFiveItemClickListener(this));
        return view;
    }


    /**
     * Runs on every view creation and rebuilds both lists with new fragment instances rather than
     * reusing earlier ones.
     */
    public void initData() {
        menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.menufive_1, "缴税提醒"));
        menuItems.add(new MenuItem(R.drawable.menufive_3, "通知公告"));


        fragments = new ArrayList<Fragment>();
        fragments.add(new MenuFiveTab1_0Fragment());
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
    }
}
