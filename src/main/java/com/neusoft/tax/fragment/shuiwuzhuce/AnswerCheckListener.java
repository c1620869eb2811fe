/*
 * Checks the three answers typed on ShuiwuzhuceTab4_1Fragment against expected values the fragment
 * holds. When all three pass, it records them on the shared registerInfo and swaps in
 * ShuiwuzhuceTab4_2Fragment. The listener reads the fragment's edit fields and expected strings
 * directly, so taxCode, taxAuthority and taxOffice must be set before a click arrives. Checks run
 * in a fixed order and stop at the first failure, which shows a toast and puts focus back on
 * contactNameEdit.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class AnswerCheckListener implements View.OnClickListener {
	final ShuiwuzhuceTab4_1Fragment fragment;

	AnswerCheckListener(ShuiwuzhuceTab4_1Fragment shuiwuzhuceTab4_1Fragment) {
		this.fragment = shuiwuzhuceTab4_1Fragment;
	}

	@Override
	public void onClick(View arg0) {
		if(TextUtils.isEmpty(fragment.contactNameEdit.getText())){
			AppUtils.showToast(fragment.context, "答案不可以为空");
			fragment.contactNameEdit.requestFocus();
		}else if(TextUtils.isEmpty(fragment.contactPhoneEdit.getText())){
			AppUtils.showToast(fragment.context, "答案不可以为空");
			fragment.contactNameEdit.requestFocus();
		}else if(!fragment.taxCode.equals(fragment.contactNameEdit.getText().toString())){
			AppUtils.showToast(fragment.context, "答案不正确");
			fragment.contactNameEdit.requestFocus();
		}else if(!fragment.taxAuthority.equals(fragment.contactPhoneEdit.getText().toString())){
			AppUtils.showToast(fragment.context, "答案不正确");
			fragment.contactNameEdit.requestFocus();
		}else if(!fragment.taxOffice.equals(fragment.contactEmailEdit.getText().toString())){
			AppUtils.showToast(fragment.context, "答案不正确");
			fragment.contactNameEdit.requestFocus();
		}else{
			fragment.registerInfo.setAnswerOne(fragment.contactNameEdit.getText().toString());
			fragment.registerInfo.setAnswerTwo(fragment.contactPhoneEdit.getText().toString());
			fragment.registerInfo.setAnswerThree(fragment.contactEmailEdit.getText().toString());
			// The answers are saved only after every check has passed, so registerInfo never holds
			// a rejected set.
			FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.replace(R.id.Tab1Content, new ShuiwuzhuceTab4_2Fragment());
			// Putting the swap on the back stack lets Back return to this question page instead of
			// leaving the flow.
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}

}
