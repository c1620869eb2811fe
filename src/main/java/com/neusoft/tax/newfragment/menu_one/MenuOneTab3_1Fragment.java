/*
 * Shows a three-field form with a code-send button and a register button. createViewImpl creates a
 * 120-second SmsCountDownTimer with one-second ticks, clears the fields and loads userInfo from a
 * MenuOneActivity host. It restarts the countdown only when the stored SMS status equals "1".
 * PasswordMatchFocusListener watches the second field, while SendCodeClickListener and
 * RegisterClickListener handle the two buttons; each is given this fragment.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneTab3_1Fragment extends BaseFragment {

    public TaxpayerInfo userInfo;
    Button button1;
    private Button button2;
    EditText editText1, editText2, editText3;

    Dialog dialog;
    Context context;
    SmsCountDownTimer codeTimer;
    AppUtils authHelper = new AppUtils();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menuone_tab3_1, null, true);
        context = getActivity();
        // Created before the status check below, which may start it right away.
        codeTimer = new SmsCountDownTimer(this, 120000, 1000);

        button1 = (Button) view.findViewById(R.id.menuone_tab3_1_button1);
        button2 = (Button) view.findViewById(R.id.menuone_tab3_1_button2);
        editText1 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText1);
        editText2 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText2);
        editText3 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText3);
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");

        // Requires a MenuOneActivity host, else the cast throws ClassCastException.
        userInfo = ((MenuOneActivity) getActivity()).getMenuOneModel();

        // context holds getActivity(), so the Activity cast holds.
        String status = authHelper.getSmsStatus((Activity) context);
        if (status != null && status.equals("1")) {
            //状态为1时开始倒计时
            codeTimer.start();
        }

        editText2.setOnFocusChangeListener(new PasswordMatchFocusListener(this));

        button1.setOnClickListener(new SendCodeClickListener(this));

        button2.setOnClickListener(new RegisterClickListener(this));

        return view;
    }
}
