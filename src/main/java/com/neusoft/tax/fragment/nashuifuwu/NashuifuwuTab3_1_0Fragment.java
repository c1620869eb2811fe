/*
 * Shows the complaint-query login form: a number field, a password field, a remember check box and
 * a login button. Tab3_1_0CheckedListener handles the check box and Tab3_1_0SubmitClickListener
 * handles the button.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;

public class NashuifuwuTab3_1_0Fragment extends BaseFragment {
	
	public RelativeLayout rootLayout;
	public EditText accountInput;
	public EditText passwordInput;
	public Button loginButton;
	public CheckBox rememberCheckBox;
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_nashuifuwu_tab3_1_0, null, true);
		accountInput=(EditText)view.findViewById(R.id.nashuifuwu_tab3_1_0_editText1);
		passwordInput=(EditText)view.findViewById(R.id.nashuifuwu_tab3_1_0_editText2);
		loginButton=(Button)view.findViewById(R.id.nashuifuwu_tab3_1_0_button1);
		rememberCheckBox=(CheckBox)view.findViewById(R.id.nashuifuwu_tab3_1_0_checkBox1);
		rootLayout=(RelativeLayout)view.findViewById(R.id.nashuifuwu_tab3_1_0_relativeLayout1);
		// The check-box listener is attached here, so any later setChecked call that changes the
		// state also reaches it.
		rememberCheckBox.setOnCheckedChangeListener(new Tab3_1_0CheckedListener(this));
		loginButton.setOnClickListener(new Tab3_1_0SubmitClickListener(this));
		return view;
	}

	@Override
	public void onStart() {
		// Clears both inputs and unchecks the box every time the fragment starts, so earlier input
		// is not shown again. It needs the fields to have been assigned already. If the box was
		// checked, setChecked(false) fires the checked-change listener.
		super.onStart();
		accountInput.setText("");
		passwordInput.setText("");
		rememberCheckBox.setChecked(false);
	}
}
