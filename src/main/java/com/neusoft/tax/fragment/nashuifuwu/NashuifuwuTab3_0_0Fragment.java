/*
 * Hosts the complaint entry form, made of nine text fields and a submit button. The fields are
 * public, and progressDialog and commonHelper are package-visible, because ComplaintSubmitListener
 * reads the form and opens the dialog. ComplaintSubmitCallback later dismisses the dialog and
 * reads the title and password again.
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

public class NashuifuwuTab3_0_0Fragment extends BaseFragment {

	/**
	 * The three complainant fields are sent with the request but are never checked for emptiness.
	 */
	public EditText complainantName;
	public EditText complainantPhone;
	public EditText complainantAddress;
	/**
	 * Accused name and address are required. The accused phone is optional.
	 */
	public EditText accusedName;
	public EditText accusedPhone;
	public EditText accusedAddress;
	public EditText complaintTitle;
	public EditText complaintContent;
	/**
	 * Required. It is sent as cxmm, stored locally with the returned number, and shown in
	 * QueryCodeDialog.
	 */
	public EditText queryPassword;
	public Button submitButton;
	
	/**
	 * Null until the first submit, when ComplaintSubmitListener assigns it just before posting.
	 */
	Dialog progressDialog;
	AppUtils commonHelper=new AppUtils();
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_nashuifuwu_tab3_0_0, null, true);
		complainantName=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText1);
		complainantPhone=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText2);
		complainantAddress=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText3);
		accusedName=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText4);
		accusedPhone=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText5);
		accusedAddress=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText6);
		complaintTitle=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText7);
		complaintContent=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText8);
		queryPassword=(EditText)view.findViewById(R.id.nashuifuwu_tab3_0_0_editText9);
		submitButton=(Button)view.findViewById(R.id.nashuifuwu_tab3_0_0_button1);
		
		// The listener keeps this fragment and uses it for validation, the request and the reply.
		submitButton.setOnClickListener(new ComplaintSubmitListener(this));
		
		return view;
	}
}
