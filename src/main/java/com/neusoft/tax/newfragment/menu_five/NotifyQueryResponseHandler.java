/*
 * Handles the reply to the default query that MenuFiveTab1_0Fragment posts when it builds its
 * view. On success it parses the body as JSON and turns each element of the items array into a
 * NotifyItem. Each NotifyItem then becomes a row map appended to the fragment's records, and a new
 * SimpleAdapter is put on the list. Every path dismisses the progress dialog it was given.
 */
package com.neusoft.tax.newfragment.menu_five;

import android.app.Dialog;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuFiveActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_five.model.NotifyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * 服务完成时回调
 */
class NotifyQueryResponseHandler extends AsyncHttpResponseHandler {
    final MenuFiveTab1_0Fragment fragment;
    private final Dialog dialog;

    NotifyQueryResponseHandler(
            MenuFiveTab1_0Fragment fragment, Dialog progressDialog) {
        super();
        this.fragment = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void onFailure(int error, Header[] arg1, byte[] arg2,
                          Throwable exception) {
        dialog.dismiss();

        // The error code and message are logged, then two toasts are shown: one through AppUtils
        // and one directly.
        System.out.println(error + ":" + exception.getMessage());
        AppUtils.showToast(fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] arg2) {
        // A missing "items" key or an item that is not an object ends in the catch block. In that
        // case the catch block dismisses the dialog.
        try {
            String data = new String(arg2, "UTF-8");
            // A body that does not parse to a JSON object also ends in the catch block.
            JSONObject obj = (JSONObject) JSONValue.parse(data);
            JSONArray array = (JSONArray) obj.get("items");

            List<NotifyItem> items = new ArrayList<NotifyItem>();

            // This cast needs the host to be MenuFiveActivity. Any other host throws a
            // ClassCastException, which is handled by the catch block.
            MenuFiveActivity activity = (MenuFiveActivity) fragment.getActivity();
            activity.getController();
            for (int i = 0; i < array.size(); i++) {
                JSONObject jObj = (JSONObject) array.get(i);

                // A missing key gives null, which is stored as is in the NotifyItem and in the row
                // map.
                String notify = (String) jObj.get("NOTIFY");
                String notify_time = (String) jObj.get("NOTIFY_TIME");
                String lsh = (String) jObj.get("LSH");

                items.add(new NotifyItem(notify, notify_time, lsh));

            }

            // Rows are appended without clearing first, which relies on records being the new
            // empty list from createViewImpl. All items are parsed before any row is added, so one
            // bad item means no rows are added.
            for (int i = 0; i < items.size(); i++) {
                NotifyItem item = items.get(i);
                HashMap<String, String> itemMap = new HashMap<String, String>();
                itemMap.put("NOTIFY", item.getNotify());
                itemMap.put("NOTIFY_TIME", item.getNotifyTime());
                itemMap.put("LSH", item.getLsh());
                fragment.records.add(itemMap);
            }

            // NOTIFY and NOTIFY_TIME fill the two text views of each row. LSH stays in the map and
            // is not shown.
            fragment.adapter = new SimpleAdapter(fragment.getActivity().getBaseContext(), fragment.records, R.layout.jiaoshuixinxi_zb, new String[]{
                    "NOTIFY", "NOTIFY_TIME"}, new int[]{
                    R.id.jiaoshuixinxi_zb_textView2, R.id.jiaoshuixinxi_zb_textView4});

            fragment.adapter.notifyDataSetChanged();

            fragment.listView.setAdapter(fragment.adapter);

            dialog.dismiss();

        } catch (Exception e) {
            dialog.dismiss();
            AppUtils.showToast(fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }

    }

}
