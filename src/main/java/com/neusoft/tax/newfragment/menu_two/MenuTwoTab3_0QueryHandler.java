/*
 * Fills the Tab3_0 fragment's two linked spinners from a query reply. Each JSON row becomes a
 * TableRecord in taxItems, a prompt record is appended last, and the distinct codes become
 * firstList in first-seen order. TrimmedSpinnerAdapter hides the final code from the drop-down,
 * but that code can still be selected by index. AgencySelectionListener later rebuilds secondList
 * from taxItems when the first spinner changes. An empty reply shows a message and pops the back
 * stack.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

class MenuTwoTab3_0QueryHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    private final Dialog progressDialog;
    final MenuTwoTab3_0Fragment fragment;

    MenuTwoTab3_0QueryHandler(MenuTwoTab3_0Fragment tab3_0Fragment, Dialog progressDialog) {
        super();
        this.fragment = tab3_0Fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, byte[] responseBody, Throwable e) {
        this.progressDialog.dismiss();
        AppUtils.showMessage(this.fragment.getActivity().getBaseContext(), "服务请求错误!");
        Toast.makeText(this.fragment.getActivity().getBaseContext(), "网络请求异常!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {
        try {
            String responseString = new String(responseBody, "UTF-8");
            JSONObject reply = (JSONObject) org.json.simple.JSONValue.parse(responseString);
            JSONArray array = (JSONArray) reply.get("items");
            // 信息反馈
            if (array.size() != 0) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject row = (JSONObject) array.get(i);
                    String item1 = (String) row.get("jbjg");
                    String item2 = (String) row.get("jbjg_dm");
                    String item3 = (String) row.get("sbh");
                    String item4 = (String) row.get("pzxx");
                    // pzmx is read with toString rather than a cast, so it may be any JSON value,
                    // such as a nested object, and is kept as its text. A missing key throws
                    // NullPointerException.
                    String pzmx = row.get("pzmx").toString();
                    // After the loop, selectedItem holds the last parsed row.
                    this.fragment.selectedItem = new TableRecord(item1, item2, item3, item4, pzmx);
                    this.fragment.taxItems.add(this.fragment.selectedItem);
                }

                // 初始化目标
                TableRecord prompt = new TableRecord("请选择经办机构:", "XXXXX", "请选择社保号:", "", "");
                // Adding the prompt after the real rows makes its code the last new entry in
                // firstList, unless a real row already used the same code.
                this.fragment.taxItems.add(prompt);
                this.fragment.firstList = new ArrayList<>();
                this.fragment.secondList = new ArrayList<>();

                // isNew is set to true when the code is already in firstList, and the code is
                // added only when the flag stays false.
                Boolean isNew;
                // 类似搜索关键词，给下拉框赋值
                for (int i = 0; i < this.fragment.taxItems.size(); i++) {
                    // Example: records with codes A, B, A, then the prompt record, give a
                    // firstList of A, B and the prompt's code, in that order.
                    if (!this.fragment.firstList.isEmpty()) {
                        isNew = false;
                        for (int j = 0; j < this.fragment.firstList.size(); j++) {
                            // 抽取出TableRecord的经办机构 将taxItems里的元素的经办机构加到机构列表中
                            if (this.fragment.taxItems.get(i).getCode().equals(this.fragment.firstList.get(j))) {
                                isNew = true;
                                break;
                            }
                        }

                        // 如果是新的经办机构，那么直接加入
                        if (!isNew) {
                            this.fragment.firstList.add(this.fragment.taxItems.get(i).getCode());
                        }
                    } else {
                        this.fragment.firstList.add(this.fragment.taxItems.get(i).getCode());
                    }
                }

                // 完成社保好内容的补全
                this.fragment.secondList.add(this.fragment.taxItems.get(this.fragment.taxItems.size() - 1).getDate());

                // 为机构列表赋值 并得到默认选中机构
                this.fragment.firstAdapter = new TrimmedSpinnerAdapter(this, this.fragment.getActivity().getBaseContext(), R.layout.spinnew_text_top_new,
                        this.fragment.firstList);
                this.fragment.firstAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);

                // 并默认选择为未选中状态
                this.fragment.secondAdapter = new ArrayAdapter<>(this.fragment.getActivity().getBaseContext(), R.layout.spinnew_text_top_new,
                        this.fragment.secondList);
                this.fragment.secondAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);

                this.fragment.firstSpinner.setAdapter(this.fragment.firstAdapter);
                this.fragment.secondSpinner.setAdapter(this.fragment.secondAdapter);

                // 如果不是唯一选择时
                if (this.fragment.firstList.size() != 2) {
                    this.fragment.firstSpinner.setSelection(this.fragment.firstList.size() - 1, true);
                }

                this.fragment.firstSpinner.setVisibility(View.VISIBLE);
                this.fragment.secondSpinner.setVisibility(View.VISIBLE);
            } else {
                AppUtils.showMessage(this.fragment.getActivity().getBaseContext(), "没有找到您的社保登记信息");
                // The back stack is popped only after the message is shown, returning to the
                // previous fragment.
                this.fragment.getActivity().getSupportFragmentManager().popBackStack();
            }
            // The dialog closes after either branch, but not when the parse throws, which the
            // catch handles.
            this.progressDialog.dismiss();
        } catch (Exception e) {
            this.progressDialog.dismiss();
            AppUtils.showMessage(this.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
            e.printStackTrace();
        }
    }
}
