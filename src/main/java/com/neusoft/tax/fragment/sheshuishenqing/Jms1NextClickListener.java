/*
 * Checks that each tax item has both amounts and both period dates filled in, then moves to
 * SheshuishenqingJms2Fragment with the same jmsSqInfo.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;

import java.util.List;
import java.util.Map;

class Jms1NextClickListener implements View.OnClickListener{
	
	final SheshuishenqingJms1Fragment fragment;
	
	Jms1NextClickListener (SheshuishenqingJms1Fragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		List<Map<String,String>> items = fragment.jmsSqInfo.getJmsz();
		// Stops at the first incomplete item and names it in the message; an empty list passes
		// straight through to the next screen.
		for (int i=0;i<items.size();i++){
			Map<String,String> item = items.get(i);
			
			// These keys are set only by EditDialogConfirmListener, so any item never confirmed in
			// the edit dialog is caught here.
			if (item.get("yjse") == null || item.get("jmse") == null || item.get("ssqq") == null || item.get("ssqz") == null){
				AppUtils.showMessage(fragment.getActivity(), "请输入完整的" + item.get("zsxm_mc") + "信息！");
				return;
			}
		}
			
		//Fragment跳转
		Bundle b = new Bundle();
		b.putSerializable("jmsSqInfo", fragment.jmsSqInfo);
		SheshuishenqingJms2Fragment f = new SheshuishenqingJms2Fragment();
		f.setArguments(b);
		FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.Tab1Content, f);
		ft.addToBackStack(null);
		ft.commit();
	}

}
