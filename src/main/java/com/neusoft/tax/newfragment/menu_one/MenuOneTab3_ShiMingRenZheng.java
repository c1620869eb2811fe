/*
 * Shows a real-name check screen for a MenuOneActivityFortz host. createViewImpl reads the host's
 * model three times. Its title becomes the first field's hint, its content becomes a partly masked
 * hint for the second field, and its tip is written into the third field as text. The two buttons
 * go to OpenQuestionDialogListener and BankCardCheckClickListener, and a VerifyStepHandler is
 * built in the constructor.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

public class MenuOneTab3_ShiMingRenZheng extends BaseFragment {

    private EditText editText1, editText2;
    EditText editText3, editText4;
    private Button button1, button2;
    Dialog dialog;
    Context context;

    Dialog dialog2;
    WaitingDialog2 realNameHelper;
    AppUtils authHelper = new AppUtils();

    public Handler handler;

    public MenuOneTab3_ShiMingRenZheng() {
        handler = new VerifyStepHandler(this);
    }

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shimingrenzhengforforgetpass, null, true);
        context = getActivity();

        button1 = (Button) view.findViewById(R.id.fragment_shimingrenzheng_button1);
        button2 = (Button) view.findViewById(R.id.fragment_shimingrenzheng_button3);
        editText1 = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText1);
        editText1.setHint(((MenuOneActivityFortz) getActivity()).getMenuOneModel().getTitle());
        editText2 = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText2);
        String content = ((MenuOneActivityFortz) getActivity()).getMenuOneModel().getContent();
        // Keeps the first 6 characters and everything from index 14 on, replacing the 8 characters
        // in between with 8 asterisks. An 18-character content keeps characters 0-5 and 14-17 and
        // stays 18 long. content must be non-null and at least 14 characters long, or substring
        // throws.
        String hint = content.substring(0, 6) + "********" + content.substring(14);
        editText2.setHint(hint);
        editText3 = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText3);
        // setText, not setHint, so the tip is real field content.
        editText3.setText(((MenuOneActivityFortz) getActivity()).getMenuOneModel().getTip());
        editText4 = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText4);
        button1.setOnClickListener(new OpenQuestionDialogListener(MenuOneTab3_ShiMingRenZheng.this));

        button2.setOnClickListener(new BankCardCheckClickListener(MenuOneTab3_ShiMingRenZheng.this));

        return view;
    }

}
