/*
 * Handles the server reply to the application-record query started by Tab53QueryClickListener. On
 * success the "items" array becomes ApplyRecord objects stored in the ThreeMenuData of the host
 * MenuThree5_0Activity, and a new MenuThreeTab5_3_1Fragment then replaces the Tab1Content area. On
 * a network failure or any exception while parsing, the progress dialog is closed and a toast is
 * shown.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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

class MenuThree5_3_1ListCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final Tab53QueryClickListener owner;
    private final Dialog progressDialog;
    MenuThree5_3_1ListCallback(Tab53QueryClickListener owner,Dialog progressDialog) {
        this.owner=owner;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        this.progressDialog.dismiss();
        // The status and message go to standard output; a null message prints as "null".
        System.out.println(statusCode + ":" + error.getMessage());
        // Two messages appear on failure: one through AppUtils.showToast and one Toast made
        // directly.
        AppUtils.showToast(owner.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(owner.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody, "UTF-8");
            // The body must be a JSON object with an "items" array; otherwise the cast or the call
            // on a null value throws, and the catch below reports a parse error.
            JSONObject responseJson = (JSONObject) JSONValue.parse(response);
            JSONArray items = (JSONArray) responseJson.get("items");
            ArrayList<ApplyRecord> data = new ArrayList<ApplyRecord>();
            // The host activity must be a MenuThree5_0Activity. The records are handed over
            // through its ThreeMenuData rather than passed to the new fragment.
            ThreeMenuData tabdata=((MenuThree5_0Activity)owner.fragment.getActivity()).getTabData();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = (JSONObject) items.get(i);
                String ywmc = (String) item.get("SQZL_MC");
                String sbrq = (String) item.get("SQ_RQ");
                String cznr = (String) item.get("DQZT");
                String zjg = (String) item.get("ZJ");
                // Each field is read as a String. A missing key yields null, and a non-string
                // value throws a ClassCastException that ends in the catch.
                ApplyRecord filingRecord = new ApplyRecord(ywmc,sbrq,cznr,zjg);
                data.add(filingRecord);
            }
            // The entries are stored before the new fragment is created, so they are in place
            // whenever that fragment is built.
            tabdata.setEntries(data);
            // The progress dialog is dismissed here, in the failure callback and in the catch
            // block.
            this.progressDialog.dismiss();
            FragmentManager fragmentManager = owner.fragment.getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            Fragment fragment = new MenuThreeTab5_3_1Fragment();
            fragmentTransaction.replace(R.id.Tab1Content, fragment);
            // No back stack entry is added, so the back key does not return to the replaced
            // screen.
            fragmentTransaction.commit();
        } catch (Exception e) {
            this.progressDialog.dismiss();
            AppUtils.showToast(owner.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
