/*
 * When a row is tapped, copies the number and password shown in that row into the activity's
 * shared QueryParams object. It then opens fragmentTab1_1_2 in Tab1Content and pushes that change
 * on the back stack.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

class QueryListItemClickListener implements AdapterView.OnItemClickListener{
	
	final  NashuifuwuTab1_1_1Fragment fragment;
	
	QueryListItemClickListener(NashuifuwuTab1_1_1Fragment fragment){
		this.fragment=fragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		QueryParams queryParams=((NashuifuwuActivity)fragment.getActivity()).nashuifuwuState;
		// The values come from the tapped row's TextViews, so they are the strings the adapter
		// wrote there, not the list data itself.
		TextView  texta = (TextView)view.findViewById(R.id.nashuifuwu_list_bianhao);			
		TextView  textb = (TextView)view.findViewById(R.id.nashuifuwu_list_mima);
		queryParams.setNumber(texta.getText().toString());
		queryParams.setPassword(textb.getText().toString());
		FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.Tab1Content,((NashuifuwuActivity)fragment.getActivity()).fragmentTab1_1_2);
		ft.addToBackStack(null);
		ft.commit();
	}	
}
