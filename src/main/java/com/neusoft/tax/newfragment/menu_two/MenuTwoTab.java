/*
 * Shows a three-column grid of menu entries, each an icon with a title, and keeps a parallel list
 * of fragments for them. initMenu must run first, because createViewImpl reads menuItems to fill
 * the adapter rows. initMenu keeps menuItems and tabFragments the same length and in the same
 * order, so one grid position indexes both. Clicks go to TabItemClickListener, which is given this
 * fragment.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.model.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuTwoTab extends BaseFragment {

    public GridView menuGrid;
    private java.util.List<Map<String,Object>> menuData;
    private Map<String,Object> menuEntry;
    public List<MenuItem> menuItems;
    public List<Fragment> tabFragments;
    public void initMenu()
    {
        menuItems = new ArrayList<MenuItem>();
        menuItems.add(new MenuItem(R.drawable.menutwo_1,"个人社保费"));
        tabFragments=new ArrayList<Fragment>();
        tabFragments.add(new MenuTwoTab1_0Fragment());
        AppUtils utils = new AppUtils();
        // Only user type "0" gets the middle entry. Every other user sees two entries, so the grid
        // holds two or three cells, all in one row.
        if(utils.getUserType(getActivity()).equals("0")){
            menuItems.add(new MenuItem(R.drawable.menutwo_2,"双定户缴款"));
            tabFragments.add(new MenuTwoTab2_0Fragment());
        }
        menuItems.add(new MenuItem(R.drawable.menutwo_1,"城乡居民医保"));
        tabFragments.add(new MenuTwoTab3_0Fragment());
    }
    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        initMenu();
        View view = inflater.inflate(R.layout.newfragment_menu, null, true);
        menuData = new ArrayList<Map<String, Object>>();
        for(int i=0;i<menuItems.size();i++)
        {
            MenuItem item=menuItems.get(i);
            // A new map is needed on each pass because the list keeps references; one shared map
            // would make every row show the last item.
            menuEntry = new HashMap<String,Object>();
            menuEntry.put("ItemIcon", item.getIconRes());
            menuEntry.put("ItemName", item.getTitle());
            menuData.add(menuEntry);
        }
        
        // The keys "ItemIcon" and "ItemName" bind, in that order, to the icon view and the name
        // view of each cell.
        SimpleAdapter saItems = new SimpleAdapter(
                getActivity().getBaseContext(), menuData,
                R.layout.secondarymenu_item,
                new String[] { "ItemIcon", "ItemName" },
                new int[] { R.id.secondaryMenu_item_icon,
                        R.id.secondaryMenu_item_name });
        menuGrid = (GridView) view.findViewById(R.id.newfragment_menu_gridView);
        menuGrid.setAdapter(saItems);
        menuGrid.setNumColumns(3);
        menuGrid.setOnItemClickListener(new TabItemClickListener(this));
        return view;
    }

}
