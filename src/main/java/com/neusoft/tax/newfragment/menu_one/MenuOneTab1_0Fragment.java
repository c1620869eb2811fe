/*
 * Shows a registration form with seven text fields and two buttons. createViewImpl inflates the
 * layout and clears every field. It restarts the SMS code countdown when AppUtils reports a stored
 * status of "1". The focus listener on the sixth field and both click listeners each receive this
 * fragment, whose package-private fields include the edit texts, button1, codeTimer and context.
 * handler is created with the fragment as a field initializer, before any view exists.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

public class MenuOneTab1_0Fragment extends BaseFragment {
    Button button1;
    private Button button2;
    EditText editText1, editText2, editText3, editText4, editText5, editText6, editText7;

    Dialog dialog;
    Context context;
    WaitingDialog4 callback;
    SmsCountDownTimer2 codeTimer;
    private String pendingText = "";
    AppUtils authHelper = new AppUtils();
    public Handler handler = new ProgressMessageHandler(this);

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menuone_tab1_0, null, true);
        context = getActivity();
        // 120000 ms total with 1000 ms ticks gives up to 120 one-second ticks.
        codeTimer = new SmsCountDownTimer2(this, 120000, 1000);

        button1 = (Button) view.findViewById(R.id.menuone_tab1_0_button1);
        button2 = (Button) view.findViewById(R.id.menuone_tab1_0_button2);
        editText1 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText1);
        editText2 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText2);
        editText3 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText3);
        editText4 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText4);
        editText5 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText5);
        editText6 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText6);
        editText7 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText7);
        // Clearing the fields each time the view is created means no earlier input is shown.
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");
        editText6.setText("");
        editText7.setText("");

        String status = authHelper.getSmsStatus((Activity) context);
        // The null check comes first, so a missing status skips the countdown instead of throwing.
        if (status != null && status.equals("1")) {
            //状态为1时开始倒计时
            codeTimer.start();
        }

        editText6.setOnFocusChangeListener(new RegisterPasswordMatchFocusListener(this));

        button1.setOnClickListener(new SmsCodeClickListener(this));

        button2.setOnClickListener(new RegisterClickListener2(this));

        return view;
    }
}
