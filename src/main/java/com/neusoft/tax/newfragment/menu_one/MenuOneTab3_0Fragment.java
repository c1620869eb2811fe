/*
 * Shows a five-field form with two buttons whose clicks go to OpenQuestionDialogListener2 and
 * BankCardSubmitListener, both given this fragment. The constructor creates a ProgressHandler
 * bound to the fragment. createViewImpl inflates the layout, clears the fields and loads userInfo
 * from the host activity.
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

import com.neusoft.tax.MenuOneActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneTab3_0Fragment extends BaseFragment {

    /**
     * Public so other classes holding this fragment can read the taxpayer model; null until the
     * view is created.
     */
    public TaxpayerInfo userInfo;
    private Button button1, button2;
    EditText editText1, editText2, editText3, editText4, editText5;

    Dialog dialog;
    Context context;
    Tab3WaitingDialog callback;
    AppUtils authHelper = new AppUtils();

    public Handler handler;

    public MenuOneTab3_0Fragment() {
        // Created at construction, so handler exists even before createViewImpl runs.
        handler = new ProgressHandler(this);
    }

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menuone_tab3_0, null, true);
        context = getActivity();

        button1 = (Button) view.findViewById(R.id.menuone_tab3_0_button1);
        button2 = (Button) view.findViewById(R.id.menuone_tab3_0_button2);
        editText1 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText1);
        editText2 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText2);
        editText3 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText3);
        editText4 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText4);
        editText5 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText5);
        // Fields start empty on every view creation.
        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");

        // The host activity must be a MenuOneActivity; any other host makes this cast throw
        // ClassCastException.
        userInfo = ((MenuOneActivity) getActivity()).getMenuOneModel();

        button1.setOnClickListener(new OpenQuestionDialogListener2(this));

        button2.setOnClickListener(new BankCardSubmitListener(this));

        return view;
    }
}
