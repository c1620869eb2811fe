/*
 * Builds the first-level menu screen. initData creates four icon-and-title MenuItems and a
 * fragment list. createViewImpl converts each MenuItem into a map with ItemIcon and ItemName keys
 * and binds those maps through a SimpleAdapter to a three-column GridView. It then hands this tab
 * to MenuOneItemClickListener. initData runs on each view creation, so the lists are rebuilt every
 * time.
 */
package com.neusoft.tax.newfragment.menu_one;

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

/*一级菜单，执行创建GridView和Fragment*/
public class MenuOneTab extends BaseFragment{
    //MenuItem列表
    public List<MenuItem> menuItems;

   //需要跳转的Fragment列表
    public List<Fragment>  fragments;

    public GridView gridView;

    AppUtils authHelper=new AppUtils();

    boolean flag=false;

    private List<Map<String, Object>> itemDataList;

    private Map<String, Object> itemMap;


    /**
     * Item order sets each item's grid position, which is the position a click listener receives.
     */
    public void  initData(){
        //添加MenuItem到列表
        menuItems=new ArrayList<MenuItem>();

        menuItems.add(new MenuItem(R.drawable.menuone_5,"快速注册"));
        menuItems.add(new MenuItem(R.drawable.menuone_6,"实名制注册"));
        menuItems.add(new MenuItem(R.drawable.menuone_4,"预约排号"));
        menuItems.add(new MenuItem(R.drawable.zfb,"支付宝实名制注册"));

        //添加Fragment到列表
        fragments=new ArrayList<Fragment>();

        // fragments holds a single entry, at index 0, while menuItems holds four.
        fragments.add(new MenuOne_1());

    }

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();

        View view=inflater.inflate(R.layout.newfragment_menu,null, true);

        // 生成动态数组，加入数据
        itemDataList = new ArrayList<Map<String,Object>>();
        // One row map per MenuItem; the keys must match the from-array given to the SimpleAdapter
        // below.
        for(int i=0;i<menuItems.size();i++)
        {
            MenuItem menuItem=menuItems.get(i);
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
        // With four items in three columns, the fourth item sits alone on a second row.
        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(new MenuOneItemClickListener(MenuOneTab.this));

        return view;
    }

}
