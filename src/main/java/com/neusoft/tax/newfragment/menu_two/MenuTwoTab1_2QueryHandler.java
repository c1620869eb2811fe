/*
 * Handles the reply to a query started from the order-submit listener. Each row of the JSON
 * "items" array becomes an AssessmentDetail appended to the fragment's itemList. The type, period
 * and level spinner choices are then checked through the fragment's codeMap before a
 * RecordListDialog opens over that list. Rows go onto the existing list, and nothing here clears
 * it first. Transport or parse failures close the progress dialog and show an error message.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

class MenuTwoTab1_2QueryHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final Dialog progressDialog;
    final SubmitOrderClickListener parent;

    MenuTwoTab1_2QueryHandler(SubmitOrderClickListener submitButtonClickListener, Dialog progressDialog) {
        super();
        this.parent = submitButtonClickListener;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable e) {
        // The dialog closes before the error is reported, which is done twice: once as a message
        // and once as a short toast.
        this.progressDialog.dismiss();
        System.out.println(statusCode + ":" + e.getMessage());
        AppUtils.showMessage(this.parent.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(this.parent.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        try {
            // The body is decoded as UTF-8 before parsing; a reply that is not a JSON object, or
            // that lacks "items", throws in the casts or the size call and lands in the catch.
            String responseString = new String(responseBody, "UTF-8");
            Log.i("111", responseString);
            JSONObject reply = (JSONObject) org.json.simple.JSONValue.parse(responseString);
            JSONArray array = (JSONArray) reply.get("items");
            // 生成明细信息列表记录数据
            for (int i = 0; i < array.size(); i++) {
                JSONObject row = (JSONObject) array.get(i);
                // Each field is cast to String, so a numeric JSON value raises ClassCastException
                // and aborts the whole parse, with no partial list shown.
                String pm = (String) row.get("pm");
                String ssq = (String) row.get("ssq");
                String je = (String) row.get("je");
                AssessmentDetail item = new AssessmentDetail(pm, ssq, je);
                Log.i("111", pm + "----" + ssq + "----" + je);
                this.parent.fragment.itemList.add(item);
            }
            // The progress dialog is dismissed after every row parses. If parsing throws, the
            // catch dismisses it.
            progressDialog.dismiss();

            // 查询完毕后得到所有数据，需要判断所有查询条件是否为未选择状态
            String taxSelection = (String) this.parent.fragment.typeSpinner.getSelectedItem();
            // The checks run only after itemList is filled, so a failed check still leaves the
            // parsed rows in the list. Every selected label must be a key in codeMap; an unmapped
            // label gives null, and the equals call then throws into the catch below.
            String sassmentSelection = (String) this.parent.fragment.periodSpinner.getSelectedItem();
            String scaleSelection = (String) this.parent.fragment.levelSpinner.getSelectedItem();

            // 根据条件判断是否可查询，同时做出提示
            // 未选择填写项目提示
            if (this.parent.fragment.codeMap.get(taxSelection).equals("X")) {
                // Returning here skips every later check, so the period is checked only after the
                // type passes.
                AppUtils.showMessage(this.parent.fragment.getActivity(), "请选择险种");
                return;
            }
            if (this.parent.fragment.codeMap.get(sassmentSelection).equals("X")) {
                AppUtils.showMessage(this.parent.fragment.getActivity(), "请选择所属期");
                return;
            }

            // 有效输入信息显示
            if (this.parent.fragment.codeMap.get(taxSelection).equals("1")) {
                // A level is required only when the type maps to "1". For example, type "1" with
                // level "X" shows the level prompt, while type "2" with level "X" goes straight to
                // the empty-list check.
                if (this.parent.fragment.codeMap.get(scaleSelection).equals("X")) {
                    AppUtils.showMessage(this.parent.fragment.getActivity(), "请选择档次");
                    return;
                } else {
                    // 判断是否有查询信息
                    if (this.parent.fragment.itemList.size() == 0) {
                        AppUtils.showMessage(this.parent.fragment.getActivity(), "没有找到您的核定信息");
                    } else {
                        // 加载详细信息表
                        Dialog recordListDialog = new RecordListDialog(this.parent.fragment, this.parent.fragment.getActivity(), R.style.MyDialog,
                                this.parent.fragment.itemList);
                        // The dialog receives the fragment's itemList reference itself, and reads
                        // it when the dialog is created.
                        recordListDialog.show();

                    }
                }
            } else {
                // 判断是否有查询信息
                if (this.parent.fragment.itemList.size() == 0) {
                    AppUtils.showMessage(this.parent.fragment.getActivity(), "没有找到您的核定信息");
                } else {
                    // 加载详细信息表
                    Dialog recordListDialog = new RecordListDialog(this.parent.fragment, this.parent.fragment.getActivity(), R.style.MyDialog,
                            this.parent.fragment.itemList);
                    recordListDialog.show();
                }
            }
        }
        // 捕获异常
        catch (Exception e) {
            // This also catches a null from codeMap or a failed cast, not only malformed JSON.
            progressDialog.dismiss();
            AppUtils.showMessage(this.parent.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
