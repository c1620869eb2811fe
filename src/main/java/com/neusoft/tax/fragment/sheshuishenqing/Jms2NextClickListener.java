/*
 * Blocks moving to SheshuishenqingJms3Fragment until all four attachment files are set on
 * jmsSqInfo, then passes that info on as the next fragment's argument.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

class Jms2NextClickListener implements View.OnClickListener{
	
	final SheshuishenqingJms2Fragment fragment;
	
	Jms2NextClickListener(SheshuishenqingJms2Fragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
		// Checks run in file order and stop at the first missing one, so the message names only
		// that file; with files 1 and 3 both missing, only the message for file 1 shows.
		if (fragment.jmsSqInfo.getTheFile01() == null){
			AppUtils.showMessage(fragment.getActivity(), "请上传营业执照!");
			return;
		}else if (fragment.jmsSqInfo.getTheFile02() == null){
			AppUtils.showMessage(fragment.getActivity(), "请上传税务登记证!");
			return;
		}else if (fragment.jmsSqInfo.getTheFile03() == null){
			AppUtils.showMessage(fragment.getActivity(), "请上传再就业优惠证!");
			return;
		}else if (fragment.jmsSqInfo.getTheFile04() == null){
			AppUtils.showMessage(fragment.getActivity(), "请上传本人身份证!");
			return;
		}
		
		//Fragment跳转
		Bundle b = new Bundle();
		b.putSerializable("jmsSqInfo", fragment.jmsSqInfo);
		SheshuishenqingJms3Fragment f = new SheshuishenqingJms3Fragment();
		f.setArguments(b);
		FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.Tab1Content, f);
		ft.addToBackStack(null);
		ft.commit();
	}

}
