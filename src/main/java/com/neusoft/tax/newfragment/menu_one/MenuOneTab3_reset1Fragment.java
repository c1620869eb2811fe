/*
 * Shows a password-reset form built from the fragment_menuone_tab3_1 layout, with three fields and
 * two buttons. createViewImpl creates a 120-second ResetSmsCountDownTimer with one-second ticks,
 * clears the fields and loads userInfo from a MenuOneActivity host. It restarts the countdown only
 * when the stored SMS status is "1". PasswordMatchFocusListener2 watches the second field,
 * SendSmsCodeClickListener handles the first button and ResetPasswordClickListener the second,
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

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneTab3_reset1Fragment extends BaseFragment {

    public TaxpayerInfo userInfo;
    Button button1;
    private Button button2;
    EditText editText1, editText2, editText3;

    Dialog dialog;
    Context context;
    ResetSmsCountDownTimer codeTimer;
    AppUtils authHelper = new AppUtils();

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout's fields and buttons carry menuone_tab3_1 ids, which the lookups below must
        // match.
        View view = inflater.inflate(R.layout.fragment_menuone_tab3_1, null, true);
        context = getActivity();
        codeTimer = new ResetSmsCountDownTimer(this, 120000, 1000);

        button1 = (Button) view.findViewById(R.id.menuone_tab3_1_button1);
        button2 = (Button) view.findViewById(R.id.menuone_tab3_1_button2);
        editText1 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText1);
        editText2 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText2);
        editText3 = (EditText) view.findViewById(R.id.menuone_tab3_1_editText3);
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");

        // The cast requires a MenuOneActivity host.
        userInfo = ((MenuOneActivity) getActivity()).getMenuOneModel();

        String status = authHelper.getSmsStatus((Activity) context);
        // A null status skips the countdown.
        if (status != null && status.equals("1")) {
            //状态为1时开始倒计时
            codeTimer.start();
        }

        editText2.setOnFocusChangeListener(new PasswordMatchFocusListener2(this));

        button1.setOnClickListener(new SendSmsCodeClickListener(this));

        button2.setOnClickListener(new ResetPasswordClickListener(this));

        return view;
    }
}
