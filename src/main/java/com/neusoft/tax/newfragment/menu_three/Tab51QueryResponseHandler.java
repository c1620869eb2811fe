/*
 * Handles the reply to a tab 5.1 query. The JSON object's "items" array becomes a list of TaxItem
 * objects, which Tab51ResultDialog then displays. Both callbacks dismiss the progress dialog
 * passed in at construction before showing a result or a toast. Activity contexts come from
 * fragment.fragment, the fragment held by the listener that started the request.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_three.model.TaxItem;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.loopj.android.http.AsyncHttpResponseHandler;

class Tab51QueryResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Listener that issued the request; its own fragment field is the only route to the activity
     * used for toasts and the result dialog.
     */
    final MenuThree5_1_1ItemClickListener fragment;
    private final Dialog dialog;

    Tab51QueryResponseHandler(MenuThree5_1_1ItemClickListener fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        dialog.dismiss();
        // Status code and error message go to standard output, and the user then sees two short
        // toasts in a row.
        System.out.println(statusCode + ":" + error.getMessage());
        AppUtils.showToast(this.fragment.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(this.fragment.fragment.getActivity().getBaseContext(), "网络请求异常!",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // The body is decoded as UTF-8. A malformed reply or one without "items" (arr is then
            // null) throws inside this try and ends in the catch block.
            String sss = new String(responseBody, "UTF-8");
            org.json.simple.JSONObject response = (org.json.simple.JSONObject) JSONValue
                    .parse(sss);
            JSONArray arr = (JSONArray) response.get("items");
            ArrayList<TaxItem> data = new ArrayList<TaxItem>();
            for (int i = 0; i < arr.size(); i++) {
                JSONObject obj = (JSONObject) arr.get(i);
                // Each array element must be a JSON object whose values are strings. A number
                // under one of these keys fails its cast and aborts the whole list. A missing key
                // only yields a null field.
                String zsxm_dm = (String) obj.get("ZSXM_DM");
                String zspm_dm = (String) obj.get("ZSPM_DM");
                String ssq = (String) obj.get("SSQ");
                String bqyje = (String) obj.get("BQSJS_JE");

                TaxItem item = new TaxItem(zsxm_dm, zspm_dm, ssq, bqyje);
                data.add(item);
            }
            // The spinner closes only after every item has parsed, so a half-built list is never
            // shown.
            dialog.dismiss();
            // The result dialog keeps this list and turns it into rows only in its onCreate, which
            // runs when show() is called.
            Tab51ResultDialog tab51ResultDialog = new Tab51ResultDialog(this.fragment.fragment,
                    fragment.fragment.getActivity(), R.style.MyDialog, data);
            tab51ResultDialog.show();
        } catch (Exception e) {
            // The catch block also closes the spinner, so a parse failure leaves only the error
            // toast.
            dialog.dismiss();
            AppUtils.showToast(this.fragment.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }


    }
}
