/*
 * Validates the query-code form and opens the result activity. The first field must be non-empty
 * and pass AppUtils.isValidQueryCode, and the second must be non-empty; each failure shows a
 * message and stops. On success, both values go into the intent with checkType 2, and the current
 * activity is finished.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.neusoft.tax.FapiaoChaxunAcitvity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

/**
 * @projectName tax
 * @packageName com.neusoft.tax.fragment.fapiaofangwei
 */
class QueryButtonClickListener implements View.OnClickListener {
    final FapiaofangweiTab2_1Fragment fragment;
    private final View view;

    QueryButtonClickListener(FapiaofangweiTab2_1Fragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void onClick(View v) {
        // Fields are read from the root view captured at construction, not from the clicked
        // button.
        EditText fpdmText = (EditText) view.findViewById(R.id.fragment_fapiaofangwei_tab2_1_editText1);
        EditText fphmText = (EditText) view.findViewById(R.id.fragment_fapiaofangwei_tab2_1_editText2);
        String fpdmStr = fpdmText.getText().toString();
        String fphmStr = fphmText.getText().toString();
        AppUtils appUtils = new AppUtils();
        if (fpdmStr == null || "".equals(fpdmStr) || !appUtils.isValidQueryCode(fpdmStr)) {//发票查询码
            AppUtils.showMessage(this.fragment.getActivity(), "发票查询码不合法!");
        } else if (fphmStr == null || "".equals(fphmStr)) {//验证码

            AppUtils.showMessage(this.fragment.getActivity(), "请输入验证码!");
        } else {
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), FapiaoChaxunAcitvity.class);
            intent.putExtra("info", fpdmStr);
            intent.putExtra("checkType", "2");
            intent.putExtra("f_verifycode", fphmStr);
            this.fragment.getActivity().startActivity(intent);//在原窗口上打开发票查询结果
            // Finishing removes the calling activity, so Back from the results does not return to
            // this form.
            this.fragment.getActivity().finish();//在原窗口上打开发票查询结果
        }
    }
}
