/*
 * Lists the NotifyItem entries held by the host activity's controller. Each entry becomes a row
 * map whose NOTIFY and NOTIFY_TIME values fill the two text views of a row. LSH is stored in each
 * map but is not bound to any view. The host must be a MenuFiveActivity, or the cast throws.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.MenuFiveActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_five.model.NotifyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFiveTab1_1Fragment extends BaseFragment {
    private ListView listView;
    private SimpleAdapter adapter;
    private List<HashMap<String, String>> records;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view1 = inflater.inflate(R.layout.fragment_menufive_1_1, null, true);

        listView = (ListView) view1.findViewById(R.id.fragment_menufive_1_1_listView1);

        records = new ArrayList<HashMap<String, String>>();
        // The items are copied into row maps once, at view creation. Later changes to the
        // controller's items do not show until the view is built again.
        ArrayList<NotifyItem> mItems = ((MenuFiveActivity) getActivity()).getController().getItems();

        for (int i = 0; i < mItems.size(); i++) {
            NotifyItem item = mItems.get(i);
            HashMap<String, String> itemMap = new HashMap<String, String>();
            itemMap.put("NOTIFY", item.getNotify());
            itemMap.put("NOTIFY_TIME", item.getNotifyTime());
            itemMap.put("LSH", item.getLsh());
            records.add(itemMap);
        }

        adapter = new SimpleAdapter(getActivity().getBaseContext(), records, R.layout.jiaoshuixinxi_zb, new String[]{
                "NOTIFY", "NOTIFY_TIME"}, new int[]{
                R.id.jiaoshuixinxi_zb_textView2, R.id.jiaoshuixinxi_zb_textView4});

        adapter.notifyDataSetChanged();

        listView.setAdapter(adapter);

        return view1;
    }
}
