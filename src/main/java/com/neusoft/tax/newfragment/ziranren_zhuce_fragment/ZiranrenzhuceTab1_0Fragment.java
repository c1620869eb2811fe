/*
 * Builds the first registration step: ID card, name, phone and code fields, with a send-code
 * button and a submit button. When the view is created it takes the shared RegisterInfo from the
 * host ZiRanRenZhuCeActivity and refills the fields from it. It then wires SendCodeClickListener
 * and SubmitTab0ClickListener, which read the package-visible fields directly.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.R;
import com.neusoft.tax.ZiRanRenZhuCeActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.fragment.shuiwuzhuce.RegisterInfo;

public class ZiranrenzhuceTab1_0Fragment extends BaseFragment{

    /**
     * Package-visible so the listeners and response handlers in this package can read and focus
     * these fields.
     */
    EditText idCardEditText;
    EditText nameEditText;
    EditText phoneEditText;
    EditText codeEditText;
    private Button sendCodeButton;
    private Button submitButton;
    /**
     * Shared with the activity, so values saved here outlast this fragment's replacement by the
     * second step.
     */
    RegisterInfo registrationInfo;
    /**
     * Set to the host activity in createViewImpl; SubmitTab0ClickListener shows its validation
     * messages through it.
     */
    Context context;
    AppUtils utils = new AppUtils();

    /**
     * Copies the model onto the form in the same order SubmitTab0ClickListener writes it: company
     * name to ID card, credit code to name, legal person to phone, contact name to code. A null
     * value shows as an empty field, because TextView.setText(null) displays nothing.
     */
    public void fillFields(RegisterInfo info) {
        idCardEditText.setText(info.getCompanyName());
        nameEditText.setText(info.getCreditCode());
        phoneEditText.setText(info.getLegalPerson());
        codeEditText.setText(info.getContactName());
    }

    /**
     * Assigned by each listener before it posts and dismissed by the matching response handler.
     */
    Dialog progressDialog;

    @Override
    public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the attach flag has no effect, and the inflated layout root is
        // returned.
        View view = inflater.inflate(R.layout.fragment_shuiwuzhuce_tab4_0, null,true);
        context = getActivity();
        // The cast requires the host to be a ZiRanRenZhuCeActivity.
        registrationInfo = ((ZiRanRenZhuCeActivity)getActivity()).getModel();

        Log.i("TAX","String内容："+getResources().getString(R.string.app_name));

        idCardEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText1);
        nameEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText2);
        phoneEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText3);
        codeEditText = (EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText4);

        sendCodeButton = (Button)view.findViewById(R.id.shuiwuzhuce_tab4_0_button1);
        submitButton = (Button)view.findViewById(R.id.shuiwuzhuce_tab4_0_button2);

        // Restore previously entered values from the shared registration model
        fillFields(registrationInfo);

        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        submitButton.setOnClickListener(new SubmitTab0ClickListener(this));

        return view;
    }

}
