/*
 * Report form with nine text fields and a submit button; this class only looks up the views and
 * attaches ReportSubmitClickListener, which receives this fragment and through it the public
 * fields and the package-visible progressDialog and utils.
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

public class NashuifuwuTab2_0_0Fragment extends BaseFragment {
    /**
     * Field N is bound to layout id nashuifuwu_tab2_0_0_editTextN, so editText1 through editText9
     * follow the layout's numbering and that numbering is the only link between a field and its
     * input box.
     */
    public EditText editText1;
    public EditText editText2;
    public EditText editText3;
    public EditText editText4;
    public EditText editText5;
    public EditText editText6;
    public EditText editText7;
    public EditText editText8;
    public EditText editText9;
    public Button submitButton;
    /**
     * Starts null and is not assigned anywhere in this class.
     */
    Dialog progressDialog;
    AppUtils utils = new AppUtils();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the attach flag is ignored, so the inflated view comes back without
        // layout params from the container.
        View view = inflater.inflate(R.layout.fragment_nashuifuwu_tab2_0_0, null, true);
        //获取控件
        this.editText1 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText1);
        this.editText2 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText2);
        this.editText3 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText3);
        this.editText4 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText4);
        this.editText5 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText5);
        this.editText6 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText6);
        this.editText7 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText7);
        this.editText8 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText8);
        this.editText9 = (EditText) view.findViewById(R.id.nashuifuwu_tab2_0_0_editText9);
        this.submitButton = (Button) view.findViewById(R.id.nashuifuwu_tab2_0_0_button1);

        //设置事件
        submitButton.setOnClickListener(new ReportSubmitClickListener(this));

        // The listener is attached only after all nine fields and the button are assigned, so a
        // click finds every field set.
        return view;
    }

}
