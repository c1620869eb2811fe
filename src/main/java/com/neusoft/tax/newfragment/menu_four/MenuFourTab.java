/*
 * Builds the fourth-level menu screen. initData fills a list of three MenuItems and a list of
 * three fragments. createViewImpl calls initData, turns each MenuItem into a row map and binds the
 * rows through a SimpleAdapter to a three-column GridView. It then attaches
 * MenuFourItemClickListener, which reads getActivity() and fragments back from this tab. Because
 * initData runs on every view creation, both lists are rebuilt each time the view is created.
 */
package com.neusoft.tax.newfragment.menu_four;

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

/*四级菜单，执行创建GridView和Fragment*/
public class MenuFourTab extends BaseFragment{
    //MenuItem列表
    public List<MenuItem> menuItems;

   //需要跳转的Fragment列表
    public List<Fragment>  fragments;

    public GridView gridView;

    private List<Map<String, Object>> itemDataList;

    private Map<String, Object> itemMap;

    /**
     * List order is the grid order: positions 0, 1 and 2 are the ones the click listener maps to
     * its three activities.
     */
    public void  initData(){
        //添加MenuItem到列表
        menuItems=new ArrayList<MenuItem>();

        menuItems.add(new MenuItem(R.drawable.menufour_1,"服务建议"));
        menuItems.add(new MenuItem(R.drawable.menufour_2,"问卷调查"));
        menuItems.add(new MenuItem(R.drawable.menufour_3,"投诉举报"));

        //添加Fragment到列表
        fragments=new ArrayList<Fragment>();
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
        fragments.add(new MenuOne_1());
    }

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();

        // With a null root the attach flag has no effect, and the inflated layout is returned
        // unattached.
        View view=inflater.inflate(R.layout.newfragment_menu,null, true);

        // 生成动态数组，加入数据
        itemDataList = new ArrayList<Map<String,Object>>();
        for(int i=0;i<menuItems.size();i++)
        {
            MenuItem menuItem=menuItems.get(i);
            // A fresh map per row is needed; reusing one map would leave every row pointing at the
            // same last values.
            itemMap = new HashMap<String, Object>();

            itemMap.put("ItemIcon", menuItem.getIconRes());
            itemMap.put("ItemName", menuItem.getTitle());
            itemDataList.add(itemMap);
        }

        // 生成适配器的Item和动态数组对应的元素
        SimpleAdapter adapter = new  SimpleAdapter(getActivity().getBaseContext(),
                itemDataList,
                R.layout.secondarymenu_item,
                new String[] {"ItemIcon", "ItemName"},
                new int[] {R.id.secondaryMenu_item_icon,R.id.secondaryMenu_item_name} );
        gridView=(GridView)view.findViewById(R.id.newfragment_menu_gridView);
        gridView.setAdapter(adapter);
        // Three columns with three items give a single row.
        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(new MenuFourItemClickListener(MenuFourTab.this));

        return view;
    }

}
