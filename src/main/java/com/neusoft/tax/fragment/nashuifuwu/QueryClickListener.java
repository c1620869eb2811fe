/*
 * Handles the submit button of the query-entry screen, choosing the next screen from the checkbox
 * and two text fields. When the checkbox is ticked it opens fragmentTab2_1_1 without reading the
 * fields. Otherwise it requires a non-empty query number and then a non-empty password, and copies
 * both into the activity's shared credentials object before opening fragmentTab2_1_2. Each
 * navigation replaces the Tab1Content container and is pushed on the back stack, so Back returns
 * here.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

/**
 * <p>
 * 举报查询信息提交按钮点击事件
 * </p>
 * 
 */
class QueryClickListener implements View.OnClickListener{
	
	final NashuifuwuTab2_1_0Fragment fragment;
	
	QueryClickListener(NashuifuwuTab2_1_0Fragment fragment){
		this.fragment=fragment;
	}

	public void onClick(View v) { 

		// A ticked box skips all field checks, so empty fields are allowed on this path.
		if(this.fragment.agreeCheckBox.isChecked()){
			FragmentTransaction ft = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content,((NashuifuwuActivity)this.fragment.getActivity()).fragmentTab2_1_1);
			ft.addToBackStack(null);
			ft.commit();
		}
		else if (TextUtils.isEmpty(this.fragment.nameEditText.getText())) {
			AppUtils.showToast(this.fragment.getActivity(), "查询编号不可以为空");
			this.fragment.nameEditText.requestFocus();
		} else if (TextUtils.isEmpty(this.fragment.passwordEditText.getText())) {
			AppUtils.showToast(this.fragment.getActivity(),"查询密码不可以为空");
			this.fragment.passwordEditText.requestFocus();
		} else {
			// The credentials object belongs to the activity, so values written here stay visible
			// to the other fragments of the same activity.
			QueryCredentials  queryCredentials=((NashuifuwuActivity)this.fragment.getActivity()).nashuifuwuLoader;
			queryCredentials.setQueryNumber(this.fragment.nameEditText.getText().toString());
			queryCredentials.setQueryPassword(this.fragment.passwordEditText.getText().toString());
			FragmentTransaction ft = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content,((NashuifuwuActivity)this.fragment.getActivity()).fragmentTab2_1_2);
			ft.addToBackStack(null);
			ft.commit();
		}
	}		
}
