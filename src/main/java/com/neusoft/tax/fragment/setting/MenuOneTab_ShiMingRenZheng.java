/*
 * Real-name verification screen with name, masked ID, phone, bank card and code fields. It takes
 * name, ID and phone from the hosting SettingActivity, so it must run inside that activity. The
 * fields, buttons, dialogs, timer and handler are package-private so the click listeners,
 * callbacks and handler in this package can read and replace them directly. The code-sent flag
 * stored through AppUtils lets a recreated view resume the countdown.
 */
package com.neusoft.tax.fragment.setting;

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

import com.neusoft.tax.R;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.AppUtils;

/**
 * 
 * 实名制认证
 * 
 */
public class MenuOneTab_ShiMingRenZheng extends BaseFragment {
		
	private EditText nameEdit;
	private EditText idNumberEdit;
	EditText phoneEdit;
	EditText bankCardEdit;
	EditText codeEdit;
	
	AppUtils utils = new AppUtils();
	/**
	 * Holds the hosting activity, set when the view is built; the listeners and timer cast it to
	 * Activity for the code-sent flag.
	 */
	Context context;
	
	private Button tipButton;
	Button sendCodeButton;
	private Button submitButton;
	
	Dialog progressDialog;
	Dialog tipDialog;
	
	CodeCountDownTimer countDownTimer;
	WaitingDialog submitDialog;
	/**
	 * Created with the fragment, so it exists before any submit; ProgressHandler and
	 * SubmitCallback both use it to drive submitDialog.
	 */
	public Handler handler = new ProgressHandler(this);

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shimingrenzheng, null, true);
		
		context = this.getActivity();
		// Two minutes total with a tick each second, which gives 120 ticks of the button label.
		countDownTimer = new CodeCountDownTimer(this, 2 * 60 * 1000, 1000);
		
		tipButton = (Button)view.findViewById(R.id.fragment_shimingrenzheng_button1);
		sendCodeButton = (Button)view.findViewById(R.id.fragment_shimingrenzheng_button2);
		submitButton = (Button)view.findViewById(R.id.fragment_shimingrenzheng_button3);
		
		nameEdit = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText1);
		// The name is only shown as a hint; the submit request reads it again from the activity,
		// not from this field.
		nameEdit.setHint(((SettingActivity)getActivity()).getSettingKey());
		
		idNumberEdit = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText2);
		String idnumber = ((SettingActivity)getActivity()).getSettingValue();
		// Keeps the first 6 and everything from index 14 onward, with 8 stars in between. An
		// 18-character value shows its first 6 and last 4 characters. The value must be at least
		// 14 characters long, or substring throws.
		String idnumberNo = idnumber.substring(0, 6) + "********" + idnumber.substring(14);
		idNumberEdit.setHint(idnumberNo);
		
		phoneEdit = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText3);
		String phoneNumber = ((SettingActivity)getActivity()).getSettingLabel();
		phoneEdit.setText(phoneNumber);
		
		bankCardEdit = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText4);
		codeEdit = (EditText) view.findViewById(R.id.fragment_shimingrenzheng_editText5);
		
		// 验证码已发送时继续倒计时
		String code = utils.getCodeSendFlag((Activity) context);
		// A flag of "1" means a code was sent earlier. The timer restarts from the full two
		// minutes, not from the time left.
		if(code != null && code.equals("1")){
			countDownTimer.start();
		}
		
		tipButton.setOnClickListener(new ShowTipClickListener(this));	
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));		
		submitButton.setOnClickListener(new SubmitClickListener(this));
		
		return view;
	}
	
}
