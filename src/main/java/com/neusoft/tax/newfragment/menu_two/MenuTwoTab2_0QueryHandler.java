/*
 * Processes the reply to the Tab2_0 query. When the JSON "items" array is non-empty, it stores the
 * top-level dzsph, swjg and nsrsbh values in the fragment's text1 to text3. It then adds one
 * four-field map per row to dataList and binds a SimpleAdapter over that list to the fragment's
 * listView. An empty array opens an alert whose button pops the back stack through
 * PopBackStackListener. Transport or parse errors close the progress dialog and show a message.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.util.HashMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

class MenuTwoTab2_0QueryHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final Dialog progressDialog;
    final MenuTwoTab2_0Fragment fragment;

    MenuTwoTab2_0QueryHandler(MenuTwoTab2_0Fragment menuTwoTab2_0Fragment, Dialog progressDialog) {
        super();
        this.fragment = menuTwoTab2_0Fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable e) {
        // The status and cause are logged before the dialog closes and both a message and a toast
        // are shown.
        System.out.println(statusCode + ":" + e.getMessage());
        this.progressDialog.dismiss();
        AppUtils.showMessage(this.fragment.getActivity(), "服务请求错误!");
        Toast.makeText(this.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        try {
            String responseString = new String(responseBody, "UTF-8");
            Object reply = org.json.simple.JSONValue.parse(responseString);
            JSONObject jsonObject = (JSONObject) reply;
            JSONArray array = (JSONArray) jsonObject.get("items");
            // If "items" is missing, the size call throws before any fragment field changes, and
            // control passes to the catch.
            Log.i("TAX", "双定户反馈：" + String.valueOf(array.size()));
            if (array.size() != 0) {
                String text1 = (String) jsonObject.get("dzsph");
                String text2 = (String) jsonObject.get("swjg");
                String text3 = (String) jsonObject.get("nsrsbh");
                // These values are later read by the Tab2_0 click listener as its usr_num,
                // col_organ_cd and tax_payer_id parameters.
                this.fragment.text1 = text1;
                this.fragment.text2 = text2;
                this.fragment.text3 = text3;
                // 生成dataList的内容
                for (int i = 0; i < array.size(); i++) {
                    JSONObject row = (JSONObject) array.get(i);
                    String zsxm = (String) row.get("zsxm");
                    String zspm = (String) row.get("zspm");
                    String ssq = (String) row.get("ssq");
                    String je = (String) row.get("je");
                    // The keys must match the adapter's from-array below; renaming one side alone
                    // leaves that column blank.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("zsxm", zsxm);
                    map.put("zspm", zspm);
                    map.put("ssq", ssq);
                    map.put("je", je);
                    // Rows are appended to the existing dataList, so a second reply adds its rows
                    // after the first.
                    this.fragment.dataList.add(map);
                }
                // Keys and view ids pair by position: zsxm with textView2, zspm with textView4,
                // ssq with textView6, and je with textView8.
                this.fragment.adapter = new SimpleAdapter(this.fragment.getActivity().getBaseContext(), this.fragment.dataList,
                        R.layout.shuangding_jiaokuan, new String[]{"zsxm",
                        "zspm", "ssq", "je"}, new int[]{R.id.shuangding_jiaokuan_textView2, R.id.shuangding_jiaokuan_textView4,
                        R.id.shuangding_jiaokuan_textView6, R.id.shuangding_jiaokuan_textView8});

                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.listView.setAdapter(fragment.adapter);
            } else {
                // The alert's positive button pops the back stack, taking the user off this screen
                // after an empty reply.
                new AlertDialog.Builder(this.fragment.getActivity()).setTitle("没有找到您的双定户缴款信息").setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("返回", new PopBackStackListener(this)).show();
            }
            // Like the Tab1_2 handler, this one dismisses the dialog on both the success path
            // and the parse-failure path.
            progressDialog.dismiss();
        }
        // 捕获异常
        catch (Exception e) {
            progressDialog.dismiss();
            AppUtils.showMessage(this.fragment.getActivity(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
