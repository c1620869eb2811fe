/*
 * Handles the reply to the process detail query from Tab5_3ItemClickListener. Each element of the
 * "items" array becomes a LogisticsRecord built from four string fields. The list is then shown in
 * a LogisticsDialog, styled MyDialog, over the same fragment. Network failures log the status,
 * close the progress dialog and show toasts. Any exception while parsing or opening the dialog
 * closes it and reports a parse error.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_three.model.LogisticsRecord;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class Tab5_3DetailCallback extends com.loopj.android.http.AsyncHttpResponseHandler {
    final Tab5_3ItemClickListener owner;
    private final Dialog progressDialog;
    Tab5_3DetailCallback(Tab5_3ItemClickListener owner,Dialog progressDialog) {
        this.owner=owner;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A null error message prints as "null".
        System.out.println(statusCode + ":" + error.getMessage());
        this.progressDialog.dismiss();
        AppUtils.showToast(owner.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(owner.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody, "UTF-8");
            JSONObject responseJson = (JSONObject) JSONValue.parse(response);
            // The body must be a JSON object with an "items" array. An empty array still opens the
            // dialog, which then has no rows.
            JSONArray items = (JSONArray) responseJson.get("items");
            java.util.List<LogisticsRecord> data = new ArrayList<LogisticsRecord>();
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = (JSONObject) items.get(i);
                String wljd = (String) item.get("WLJD");
                String ksbslj = (String) item.get("KSBSLJ");
                String jsblsj = (String) item.get("JSBLSJ");
                String blr = (String) item.get("BLR");
                // The record takes its four values in this order; LogisticsDialog reads them back
                // through the record's getters and not by these keys.
                LogisticsRecord logisticsRecord = new LogisticsRecord(wljd,ksbslj,jsblsj,blr);
                data.add(logisticsRecord);
            }
            // The progress dialog is closed before the result dialog opens. On failure or a parse
            // error it is closed as well.
            this.progressDialog.dismiss();

            // The fragment is passed so the dialog can build its adapter from the fragment's
            // activity; that activity is also the dialog's context.
            new LogisticsDialog(owner.fragment, owner.fragment.getActivity(),
                    R.style.MyDialog,data).show();
        } catch (Exception e) {
            this.progressDialog.dismiss();
            AppUtils.showToast(owner.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
