/*
 * Second registration page. It shows stored model values in three labels and three text boxes, and
 * keeps three more values in string fields. createViewImpl takes the shared RegisterInfo, finds
 * the views, fills them, and hands this fragment to AnswerCheckListener on the submit button.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.base.BaseFragment;

/**
 * 税务注册信息界面
 *
 */
public class ShuiwuzhuceTab4_1Fragment extends BaseFragment{
	
	private Button submitButton;

	private TextView industryText;
	private TextView regionText;
	private TextView addressText;

	EditText contactNameEdit;
	EditText contactPhoneEdit;
	EditText contactEmailEdit;
	
	/**
	 * These three strings hold values that are not displayed; fillForm sets them from the model.
	 */
	String taxCode;
	String taxAuthority;
	String taxOffice;
	
	Context context;
	
	RegisterInfo registerInfo;//注册表单的数据模型

	public void fillForm(RegisterInfo register) {
		// The labels show contactPhone and contactEmail (what getQuestionOne and getQuestionTwo
		// read), then registerAddress.
		industryText.setText(register.getContactPhone());
    	regionText.setText(register.getContactEmail());
    	addressText.setText(register.getRegisterAddress());
    	// The boxes show bankName, bankAccount and taxType, the fields that setAnswerOne,
    	// setAnswerTwo and setAnswerThree write.
    	contactNameEdit.setText(register.getBankName());
    	contactPhoneEdit.setText(register.getBankAccount());
    	contactEmailEdit.setText(register.getTaxType());
    	// The names shift by one: taxCode gets taxAuthority (getCorrectAnswerOne), taxAuthority
    	// gets taxOffice (getCorrectAnswerTwo), and taxOffice gets industry.
    	taxCode=register.getTaxAuthority();
    	taxAuthority=register.getTaxOffice();
    	taxOffice=register.getIndustry();
    }

	/**
	 * 创建界面view
	 */
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 生成view
		View view = inflater.inflate(
				R.layout.fragment_shuiwuzhuce_tab4_1, null, true);

		context=getActivity();
		//获取注册表单数据模型
		registerInfo=((ShuiwuzhuceActivity)getActivity()).getFormHelper();
        
        //获取控件
		contactNameEdit = (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_editText1);
		contactPhoneEdit = (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_editText2);
		contactEmailEdit = (EditText) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_editText3);
		industryText = (TextView) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_textView1);
		regionText = (TextView) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_textView2);
		addressText = (TextView) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_textView3);
		submitButton = (Button) view
				.findViewById(R.id.shuiwuzhuce_tab4_1_button1);
		
		// Runs after every view lookup, because fillForm writes into those references.
		fillForm(registerInfo);
		submitButton.setOnClickListener(new AnswerCheckListener(this));
		
		return view;
	}

}
