/*
 * Handles the reply to a detail request sent by Tab521DetailClickListener. A JSON object with an
 * "items" array becomes ReviewItem objects, which Tab521DetailDialog then shows. The raw response
 * and each record's start and end times are logged. Every outcome closes the progress dialog
 * handed in by the click listener, then shows either the detail list or toasts. The fragment and
 * activity are reached only through owner.fragment.
 */
package com.neusoft.tax.newfragment.menu_three;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_three.model.ReviewItem;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.loopj.android.http.AsyncHttpResponseHandler;

class Tab521DetailResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Click listener that posted the request; its fragment field supplies the activity for toasts
     * and for the detail dialog.
     */
    final Tab521DetailClickListener owner;
    private final Dialog dialog;

    Tab521DetailResponseHandler(Tab521DetailClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // The progress dialog is dismissed on this path too.
        dialog.dismiss();
        // Failure output goes to standard output, followed by two short toasts.
        System.out.println(statusCode + ":" + error.getMessage());
        AppUtils.showToast(this.owner.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(this.owner.fragment.getActivity().getBaseContext(), "网络请求异常!",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String responseString = new String(responseBody, "UTF-8");
            // The whole response body is logged under tag "111" before parsing, so malformed
            // replies can still be seen in logcat.
            Log.i("111", "response:" + responseString);
            JSONObject response = (JSONObject) JSONValue.parse(responseString);
            // If the reply has no "items" key, arr is null and arr.size() throws. The catch block
            // below then handles it like any other parse error.
            JSONArray arr = (JSONArray) response.get("items");
            ArrayList<ReviewItem> reviewItems = new ArrayList<ReviewItem>();

            for (int i = 0; i < arr.size(); ++i) {
                JSONObject record = (JSONObject) arr.get(i);
                // Each value must be a JSON string, or its cast throws and aborts every record.
                // Keys absent from a record leave that ReviewItem field null.
                String shjgMc = (String) record.get("SHJG_MC");
                String wljd = (String) record.get("WLJD");
                String blr = (String) record.get("BLR");
                String ksblsj = (String) record.get("KSBLSJ");
                String jsblsj = (String) record.get("JSBLSJ");
                Log.i("111", "KSBLSJ:" + ksblsj);
                Log.i("111", "JSBLSJ:" + jsblsj);
                reviewItems.add(new ReviewItem(shjgMc, wljd, blr, ksblsj, jsblsj));
            }
            // The spinner closes only once every record has parsed, so the detail dialog never
            // opens with a partial list.
            dialog.dismiss();
            // The detail dialog gets the owner's fragment for its adapter context and the activity
            // as its own context, styled with R.style.MyDialog.
            Tab521DetailDialog detailDialog = new Tab521DetailDialog(this.owner.fragment, owner.fragment.getActivity(),
                    R.style.MyDialog, reviewItems);
            detailDialog.show();
        } catch (Exception e) {
            // The progress dialog is dismissed on this path too.
            dialog.dismiss();
            AppUtils.showToast(this.owner.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
