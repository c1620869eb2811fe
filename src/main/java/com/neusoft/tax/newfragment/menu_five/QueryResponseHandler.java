/*
 * Handles the reply to a query started by QueryClickListener and reaches the fragment through that
 * listener. On success it parses the items array into NotifyItem objects, replaces the fragment's
 * records with one row map per item and puts a new SimpleAdapter on the list. On failure or a
 * parse error it dismisses the progress dialog and shows a toast.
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
 * 查询服务完成时回调
 */
class QueryResponseHandler extends AsyncHttpResponseHandler {
    final QueryClickListener parent;
    private final Dialog dialog;

    QueryResponseHandler(QueryClickListener parent, Dialog progressDialog) {
        super();
        this.parent = parent;
        this.dialog = progressDialog;
    }

    @Override
    public void onFailure(int error, Header[] arg1, byte[] arg2,
                          Throwable exception) {
        dialog.dismiss();

        // The status code and message are logged, then two toasts appear: one through AppUtils and
        // one directly.
        System.out.println(error + ":" + exception.getMessage());
        AppUtils.showToast(parent.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(parent.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] arg2) {

        // A missing "items" key or a malformed item ends in the catch block. The dialog is then
        // dismissed and the old rows stay in records.
        try {
            String data = new String(arg2, "UTF-8");
            // A body that does not parse to a JSON object also lands in the catch block.
            JSONObject obj = (JSONObject) JSONValue.parse(data);
            JSONArray array = (JSONArray) obj.get("items");

            List<NotifyItem> items = new ArrayList<NotifyItem>();

            // This cast needs a MenuFiveActivity host. Any other host throws, and the catch block
            // handles it.
            MenuFiveActivity activity = (MenuFiveActivity) parent.fragment.getActivity();
            activity.getController();
            for (int i = 0; i < array.size(); i++) {
                JSONObject jObj = (JSONObject) array.get(i);

                // A missing key yields null, which is kept in the NotifyItem and in the row map.
                String notify = (String) jObj.get("NOTIFY");
                String notify_time = (String) jObj.get("NOTIFY_TIME");
                String lsh = (String) jObj.get("LSH");

                items.add(new NotifyItem(notify, notify_time, lsh));

            }

            // The list is cleared in place, so the same records object is handed to the new
            // adapter below. An empty items array leaves the list empty.
            parent.fragment.records.clear();
            for (int i = 0; i < items.size(); i++) {
                NotifyItem item = items.get(i);
                HashMap<String, String> itemMap = new HashMap<String, String>();
                itemMap.put("NOTIFY", item.getNotify());
                itemMap.put("NOTIFY_TIME", item.getNotifyTime());
                itemMap.put("LSH", item.getLsh());
                parent.fragment.records.add(itemMap);
            }

            System.out.println(parent.fragment.records.size());

            // Only NOTIFY and NOTIFY_TIME are bound to the row's two text views. LSH stays in each
            // map.
            parent.fragment.adapter = new SimpleAdapter(parent.fragment.getActivity().getBaseContext(), parent.fragment.records, R.layout.jiaoshuixinxi_zb, new String[]{
                    "NOTIFY", "NOTIFY_TIME"}, new int[]{
                    R.id.jiaoshuixinxi_zb_textView2, R.id.jiaoshuixinxi_zb_textView4});

            parent.fragment.adapter.notifyDataSetChanged();

            parent.fragment.listView.setAdapter(parent.fragment.adapter);

            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            AppUtils.showToast(parent.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }

    }

}
