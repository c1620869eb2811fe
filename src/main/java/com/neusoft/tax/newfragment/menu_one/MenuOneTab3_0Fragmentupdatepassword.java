/*
 * Shows a password-update form with six text fields, five buttons and two relative layouts. The
 * constructor binds an UpdatePasswordHandler to this fragment. createViewImpl then inflates the
 * layout, clears every field and loads userInfo from a MenuOneActivityFortz host. It wires three
 * of the buttons: button1 to UpdatePasswordDialogListener, button2 to VerifyClickListener and
 * button5 to UnionCheckClickListener. button3 and button4 are looked up but get no listener here.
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
import android.widget.RelativeLayout;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_one.state.TaxpayerInfo;

public class MenuOneTab3_0Fragmentupdatepassword extends BaseFragment {

    public TaxpayerInfo userInfo;
    private Button button1;
    Button button2;
    private Button button3;
    Button button4;
    private Button button5;
    EditText editText1, editText2, editText3, editText4, editText5;
    private EditText editText6;

    /**
     * Public so classes given this fragment can reach both layouts.
     */
    public RelativeLayout layout1, layout2;
    Dialog dialog;
    Context context;
    WaitingDialog updateHelper;
    AppUtils authHelper = new AppUtils();

    public Handler handler;

    public MenuOneTab3_0Fragmentupdatepassword() {
        // Built in the constructor so the handler exists before the view does.
        handler = new UpdatePasswordHandler(this);
    }

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menuone_tab3_updatepassword, null, true);
        context = getActivity();

        // The ids mix menuone_tab3_0 and menuone_tab1_0 names, and each must be present in this
        // layout. findViewById returns null for an id the inflated tree lacks, and the setText
        // calls below would then throw.
        button1 = (Button) view.findViewById(R.id.menuone_tab3_0_button1);
        button2 = (Button) view.findViewById(R.id.menuone_tab3_0_button2);
        button3 = (Button) view.findViewById(R.id.menuone_tab1_0_button1);
        button4 = (Button) view.findViewById(R.id.menuone_tab3_0_button22);
        button5 = (Button) view.findViewById(R.id.menuone_tab3_0_button222);
        editText1 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText1);
        editText2 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText2);
        editText3 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText3);
        editText4 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText4);
        editText5 = (EditText) view.findViewById(R.id.menuone_tab3_0_editText5);
        editText6 = (EditText) view.findViewById(R.id.menuone_tab1_0_editText7);
        layout1 = (RelativeLayout) view.findViewById(R.id.menuone_tab3_0_relativeLayout4);
        layout2 = (RelativeLayout) view.findViewById(R.id.menuone_tab3_0_relativeLayout5);

        editText1.setText("");
        editText2.setText("");
        editText3.setText("");
        editText4.setText("");
        editText5.setText("");
        editText6.setText("");

        // This screen needs a MenuOneActivityFortz host; any other host makes the cast throw
        // ClassCastException.
        userInfo = ((MenuOneActivityFortz) getActivity()).getMenuOneModel();

        String status = authHelper.getSmsStatus((Activity) context);
        if (status != null) {
            status.equals("1");
        }

        button1.setOnClickListener(new UpdatePasswordDialogListener(this));
        button2.setOnClickListener(new VerifyClickListener(this));
        button5.setOnClickListener(new UnionCheckClickListener(this));

        return view;
    }
}
