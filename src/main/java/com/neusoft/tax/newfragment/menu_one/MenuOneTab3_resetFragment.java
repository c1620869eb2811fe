/*
 * Shows a password-reset form for a MenuOneActivityFortz host, with three fields, two buttons and
 * a status TextView. createViewImpl finds the views and clears the fields. It then creates a
 * 120-second PasswordSmsCountDownTimer ticking each second, loads userInfo and restarts the
 * countdown only when the stored SMS status is "1". ResetPasswordMatchFocusListener watches the
 * second field, and SendSmsCodeClickListener2 and ResetPasswordClickListener2 handle the buttons,
 * each given this fragment.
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
import android.widget.TextView;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneTab3_resetFragment extends BaseFragment {

    public TaxpayerInfo userInfo;
    Button button1;
    private Button button2;
    EditText editText1, editText2, editText3;
    /**
     * Package-private, like the fields and timer, so classes in this package that are given this
     * fragment can reach it.
     */
    TextView statusText;

    Dialog dialog;
    Context context;
    PasswordSmsCountDownTimer codeTimer;
    AppUtils authHelper = new AppUtils();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menuone_tab3_reset, null, true);
        context = getActivity();

        button1 = (Button) view.findViewById(R.id.menuone_tab3_1_button1);
        button2 = (Button) view.findViewById(R.id.menuone_tab3_1_button2);
        statusText = (TextView) view.findViewById(R.id.menuone_tab3_1_textView2);
        editText1 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText1);
        editText2 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText2);
        editText3 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText3);
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        // The timer must exist before the status check below, which may start it.
        codeTimer = new PasswordSmsCountDownTimer(this, 120000, 1000);

        // The cast requires a MenuOneActivityFortz host.
        userInfo = ((MenuOneActivityFortz) getActivity()).getMenuOneModel();

        String status = authHelper.getSmsStatus((Activity) context);
        if (status != null && status.equals("1")) {
            //状态为1时开始倒计时
            codeTimer.start();
        }

        editText2.setOnFocusChangeListener(new ResetPasswordMatchFocusListener(this));

        button1.setOnClickListener(new SendSmsCodeClickListener2(this));

        button2.setOnClickListener(new ResetPasswordClickListener2(this));

        return view;
    }
}
