/*
 * Form with account and password fields and a submit button; this class only looks up the views,
 * and the submitting is left to Tab1_0_0SubmitClickListener, which receives this fragment.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

public class NashuifuwuTab1_0_0Fragment extends BaseFragment {
    public EditText accountEditText;
    public EditText passwordEditText;
    public Button submitButton;
    AppUtils utils = new AppUtils();
    /**
     * Package-visible like utils, so same-package classes given this fragment can reach both; it
     * starts null.
     */
    Dialog progressDialog;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the attach flag has no effect, so the inflated view comes back without
        // layout params from the container.
        View view = inflater.inflate(R.layout.fragment_nashuifuwu_tab1_0_0, null, true);
        // 获取控件
        this.accountEditText = (EditText) view.findViewById(R.id.nashuifuwu_tab1_0_0_editText1);
        this.passwordEditText = (EditText) view.findViewById(R.id.nashuifuwu_tab1_0_0_editText2);
        this.submitButton = (Button) view.findViewById(R.id.nashuifuwu_tab1_0_0_button1);

        //设置事件
        this.submitButton.setOnClickListener(new Tab1_0_0SubmitClickListener(this));

        return view;
    }

}
