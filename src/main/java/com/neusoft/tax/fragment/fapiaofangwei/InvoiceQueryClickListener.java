/*
 * Checks the invoice query form on click and, when all three fields pass, opens
 * FapiaoChaxunAcitvity with the entered values and finishes the current activity. Code and number
 * must pass AppUtils rules, the verification code only has to be non-empty, and the first field
 * that fails shows a toast and ends the check.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.neusoft.tax.FapiaoChaxunAcitvity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class InvoiceQueryClickListener implements View.OnClickListener {
    final FapiaofangweiTab2_2Fragment fragment;
    /**
     * Root of the form; the three inputs are looked up from it on every click, so they always
     * reflect the current text.
     */
    private final View view;

    InvoiceQueryClickListener(FapiaofangweiTab2_2Fragment fapiaofangweiTab2_2Fragment, View view) {
        fragment = fapiaofangweiTab2_2Fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 获取控件
        EditText editText1 = (EditText) view.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText1);
        EditText editText2 = (EditText) view.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText2);
        EditText editText3 = (EditText) view.findViewById(R.id.fragment_fapiaofangwei_tab2_2_editText3);
        // 获取值
        String code = editText1.getText().toString();
        String vcode = editText3.getText().toString();
        String number = editText2.getText().toString();
        AppUtils utils = new AppUtils();
        // 验证值是否合法
        if (code == null || "".equals(code) || !utils.isInvoiceCode(code)) {
            AppUtils.showToast(fragment.getActivity(), "发票代码不合法!");
        } else if (number == null || "".equals(number) || !utils.isInvoiceNumber(number)) {
            AppUtils.showToast(fragment.getActivity(), "发票号码不合法!");
        } else if (vcode == null || "".equals(vcode)) {
            AppUtils.showToast(fragment.getActivity(), "请输入验证码！");
        } else {
            // 表单合法性验证通过,启动查询
            // 跳转到查询页面
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), FapiaoChaxunAcitvity.class);
            // Code and number travel as one extra joined by '@', so code 1100 and number 0042
            // arrive as "1100@0042".
            intent.putExtra("info", code + "@" + number);
            intent.putExtra("checkType", "1");
            intent.putExtra("f_verifycode", vcode);
            fragment.getActivity().startActivity(intent);
            fragment.getActivity().finish();
        }

    }
}
