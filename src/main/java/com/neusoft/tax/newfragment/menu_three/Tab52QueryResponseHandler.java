/*
 * The hosting activity must be a MenuThree5_0Activity, because the parsed list is handed over
 * through its shared tab data, not passed to the next fragment directly. Records come from the
 * reply's "items" array and are logged one by one. Every outcome first dismisses the progress
 * dialog given by Tab52QueryClickListener. Any parse, cast or missing-key error ends in an error
 * toast, and the current fragment stays on screen.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_three.model.ApplyRecord;
import com.neusoft.tax.newfragment.menu_three.model.ThreeMenuData;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Handles the tab 5.2 reply: stores ApplyRecord items in the activity's ThreeMenuData, then
 * replaces Tab1Content with MenuThreeTab5_2_1Fragment.
 */
class Tab52QueryResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Click listener that posted the query; owner.fragment provides the activity for toasts,
     * shared data and the fragment manager.
     */
    final Tab52QueryClickListener owner;
    private final Dialog dialog;

    Tab52QueryResponseHandler(Tab52QueryClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // The progress dialog is dismissed on this path too.
        dialog.dismiss();
        // Status and error text go to standard output, and then two short toasts are shown.
        System.out.println(statusCode + ":" + error.getMessage());
        AppUtils.showToast(this.owner.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(this.owner.fragment.getActivity().getBaseContext(), "网络请求异常!",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseString = new String(responseBody, "UTF-8");
            Log.i("111", "response:" + responseString);
            JSONObject response = (JSONObject) JSONValue.parse(responseString);
            // If "items" is missing, arr is null and the loop's arr.size() throws into the catch
            // block.
            JSONArray arr = (JSONArray) response.get("items");
            ArrayList<ApplyRecord> itemList = new ArrayList<ApplyRecord>();

            // If the activity is not a MenuThree5_0Activity, this cast throws before any record is
            // read.
            ThreeMenuData data = ((MenuThree5_0Activity) owner.fragment.getActivity()).getTabData();

            for (int i = 0; i < arr.size(); ++i) {
                JSONObject record = (JSONObject) arr.get(i);
                // SQZL_MC is read into sqbm and passed first to ApplyRecord, followed by SQ_RQ,
                // DQZT and ZJ in that order.
                String sqbm = (String) record.get("SQZL_MC");
                String sqrq = (String) record.get("SQ_RQ");
                String dqzt = (String) record.get("DQZT");
                String zj = (String) record.get("ZJ");
                Log.i("111", "SQZL_MC:" + sqbm + "-SQ_RQ:" + sqrq + "-DQZT:" + dqzt + "-ZJ:" + zj);
                itemList.add(new ApplyRecord(sqbm, sqrq, dqzt, zj));
            }
            // The full list replaces the shared sub-items before the transaction below, so it is
            // already in place when the replacement fragment is created.
            data.setSubItems(itemList);
            // The spinner closes before the screen switch, so it doesn't stay over the new
            // fragment.
            dialog.dismiss();

            FragmentTransaction fragmentTransacton = owner.fragment.getActivity()
                    .getSupportFragmentManager().beginTransaction();
            // Whatever fragment currently fills Tab1Content is replaced, including the query
            // fragment that owns this handler.
            fragmentTransacton.replace(R.id.Tab1Content, new MenuThreeTab5_2_1Fragment());
            // commit() only schedules the transaction; the new fragment appears once the main
            // thread runs it.
            fragmentTransacton.commit();
        } catch (Exception e) {
            // The progress dialog is dismissed on this path too.
            dialog.dismiss();
            AppUtils.showToast(this.owner.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
