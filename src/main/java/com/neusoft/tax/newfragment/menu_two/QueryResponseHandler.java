/*
 * Processes the reply to the order query posted by QueryClickListener. When the code is "1" and
 * the "items" array is not empty, each item becomes a ListRowData appended to the fragment's
 * orderItems. That list is handed to the activity's payment model and shown by replacing the tab
 * content with MenuTwoTab3_1Fragment. An empty array raises an alert with CancelClickListener and
 * ConfirmClickListener as its buttons, and any other code shows the server message. onSuccess
 * dismisses the progress dialog either at the end of the try block or in the catch.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class QueryResponseHandler extends AsyncHttpResponseHandler {

    final QueryClickListener owner;
    private final Dialog dialog;

    QueryResponseHandler(QueryClickListener owner, Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header headers[], byte responseBody[], Throwable throwable) {
        // Failure closes the progress dialog and prints the status and error message to standard
        // output before the two toasts.
        dialog.dismiss();
        System.out.println((new StringBuilder(String.valueOf(statusCode))).append(":")
                .append(throwable.getMessage()).toString());
        AppUtils.showToast(owner.fragment.getActivity()
                .getBaseContext(), "服务请求错误!");
        Toast.makeText(owner.fragment.getActivity()
                .getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], byte responseBody[]) {
        JSONObject reply;
        String response;
        String code;
        JSONArray items;
        try {
            response = new String(responseBody, "UTF-8");
            Log.i("111", response);
            // A reply that is not a JSON object, or that lacks "code", throws and is reported by
            // the catch as a parse error.
            reply = (JSONObject) JSONValue.parse(response);
            code = (String) reply.get("code");
            String message = (String) reply.get("message");
            // Only the string "1" counts as success; message is read beforehand so it can be shown
            // for any other code.
            if (code.equals("1")) {
                items = (JSONArray) reply.get("items");

                if (items.size() != 0) {
                    // The activity's payment model becomes the fragment's taxOptions and receives
                    // the full list once every row has been added.
                    owner.fragment.taxOptions = ((MenuTwoActivity) owner.fragment.getActivity()).getPaymentModel();
                    for (int j = 0; j < items.size(); j++) {

                        JSONObject row = (JSONObject) items.get(j);

                        String hddh = (String) row.get("hddh");
                        String ssq = (String) row.get("ssq");
                        String sfzhm = (String) row.get("sfzhm");
                        String je = (String) row.get("je");
                        String xm = (String) row.get("xm");
                        String sfzjhm = (String) row.get("sfzjhm");
                        String jfzt = (String) row.get("jfzt");
                        
                        // Each field is cast to String, so a missing key gives null and a
                        // non-string value throws; selectedOrder ends up holding the last row.
                        owner.fragment.selectedOrder = new ListRowData(hddh, ssq, sfzhm, je, xm, sfzjhm, jfzt);
                        owner.fragment.orderItems.add(owner.fragment.selectedOrder);
                    }
                    
                    owner.fragment.taxOptions.setRows(owner.fragment.orderItems);
                    // Replacing Tab1Content and adding the transaction to the back stack lets Back
                    // return to the query fragment.
                    FragmentTransaction transaction = owner.fragment.getActivity().getSupportFragmentManager().beginTransaction();
                    MenuTwoTab3_1Fragment nextFragment = new MenuTwoTab3_1Fragment();
                    transaction.replace(R.id.Tab1Content, nextFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else
                    (new android.app.AlertDialog.Builder(owner.fragment.getActivity())).setTitle("提  示")
                    .setMessage("没有找到您的核定单信息，是否填写新的核定单").setNegativeButton("取消", new CancelClickListener(this))
                    .setPositiveButton("确定", new ConfirmClickListener(this)).create()
                    .show();
            } else
                AppUtils.showToast(owner.fragment.getActivity()
                        .getBaseContext(), message);
            // Also reached after the alert is shown, so the progress dialog closes while the alert
            // stays open.
            dialog.dismiss();
        } catch (Exception e) {
            // Any parse, cast or null error still closes the progress dialog before the error
            // toast.
            dialog.dismiss();
            AppUtils.showToast(owner.fragment.getActivity()
                    .getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }

    }
}
