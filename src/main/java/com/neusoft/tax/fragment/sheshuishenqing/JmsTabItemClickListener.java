/*
 * Routes a tap on the application-type list to the first page of the matching flow. The tapped
 * item's string is compared with two fixed labels, and a match replaces the Tab1Content container
 * with a new SheshuishenqingJms0Fragment or SheshuishenqingTfy0Fragment. Any other label does
 * nothing.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.fragment.sheshuishenqing.tfy.SheshuishenqingTfy0Fragment;

	/**
	 * 表格点击事件
	 * */
	class JmsTabItemClickListener implements AdapterView.OnItemClickListener {
		
		final SheshuishenqingTab0_0Fragment fragment;
		
		JmsTabItemClickListener(SheshuishenqingTab0_0Fragment fragment){
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The cast needs the list adapter to hold strings; any other item type would throw
			// here.
			String listValue = (String) parent.getItemAtPosition(position);

			if("减免税预申请".equals(listValue)){
				FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
				Fragment sheshuishenqingJms0Fragment = new SheshuishenqingJms0Fragment();
				transaction.replace(R.id.Tab1Content, sheshuishenqingJms0Fragment);
				// Adding the transaction to the back stack under "first" lets the back key return
				// to this list.
				transaction.addToBackStack("first");
				transaction.commit();
			}else if("停复业预申请".equals(listValue)){
				FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
				Fragment sheshuishenqingTfy0Fragment = new SheshuishenqingTfy0Fragment();
				transaction.replace(R.id.Tab1Content, sheshuishenqingTfy0Fragment);
				transaction.addToBackStack("first");
				transaction.commit();
			}
		}
		
	}
