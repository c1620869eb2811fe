/*
 * First page of the registration form. It inflates its layout, takes the shared RegisterInfo from
 * ShuiwuzhuceActivity, finds four text boxes and two buttons, and fills the boxes from the model.
 * It then wires SendCodeListener to the save button and RegisterClickListener to the cancel
 * button. Both listeners get this fragment, so they work with its fields, such as the model, the
 * dialogs and the handler.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.tax.ShuiwuzhuceActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

/**
 * 税务注册信息界面
 *
 */
public class ShuiwuzhuceTab4_0Fragment extends BaseFragment{

	/**
	 * First registration form page, filled from the model held by ShuiwuzhuceActivity.
	 */
	private Button saveButton;
	private Button cancelButton;
	
	EditText companyNameEdit;
	EditText creditCodeEdit;
	EditText legalPersonEdit;
	EditText registerAddressEdit;
	
	AppUtils helper=new AppUtils();
	//状态窗口
	WaitingDialog validator;
	//旋转进度条
	Dialog progressDialog;
	Context context;
	/**
	 * Created when the fragment is constructed, so it exists before createViewImpl runs and is
	 * available to the listeners.
	 */
	public Handler handler = new ProgressHandler(this);
	RegisterInfo registerInfo;//注册表单的数据模型

    public void fillForm(RegisterInfo register) {
    	companyNameEdit.setText(register.getCompanyName());
    	creditCodeEdit.setText(register.getCreditCode());
    	legalPersonEdit.setText(register.getLegalPerson());
    	// The fourth box shows contactName, the field getVerifyCode also reads, not
    	// registerAddress as the box's name suggests.
    	registerAddressEdit.setText(register.getContactName());
    }
	
	/**
	 * 创建界面view
	 */
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//生成view
		View view = inflater.inflate(R.layout.fragment_shuiwuzhuce_tab4_0, null, true);
		
		context=getActivity();
        //获取注册表单数据模型
        registerInfo=((ShuiwuzhuceActivity)getActivity()).getFormHelper();
        
        //获取控件
        companyNameEdit=(EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText1);
        creditCodeEdit=(EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText2);
        legalPersonEdit=(EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText3);
        registerAddressEdit=(EditText)view.findViewById(R.id.shuiwuzhuce_tab4_0_editText4);
        saveButton=(Button)view.findViewById(R.id.shuiwuzhuce_tab4_0_button1);
        cancelButton=(Button)view.findViewById(R.id.shuiwuzhuce_tab4_0_button2);
        
        // Must run after the findViewById assignments above, since fillForm writes into those
        // EditText references.
        fillForm(registerInfo);
        saveButton.setOnClickListener(new SendCodeListener(this));
        cancelButton.setOnClickListener(new RegisterClickListener(this));
        
        return view;
	}

}
