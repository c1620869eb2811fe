/*
 * On a row tap in NashuifuwuTab2_1_1Fragment's list, copies the row's number and password text
 * into the activity's shared QueryCredentials. It then opens fragmentTab2_1_2 on the back stack.
 * This is the same step as the field-entry path of QueryClickListener, but with values taken from
 * a list row.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

class ResultItemClickListener implements AdapterView.OnItemClickListener{

	final NashuifuwuTab2_1_1Fragment fragment;

	ResultItemClickListener(NashuifuwuTab2_1_1Fragment fragment){
		this.fragment=fragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		QueryCredentials  queryCredentials=((NashuifuwuActivity)this.fragment.getActivity()).nashuifuwuLoader;
		// The views are looked up in the tapped row, so this relies on the row layout that
		// ResultListAdapter inflates.
		TextView numberView = (TextView)view.findViewById(R.id.nashuifuwu_list_bianhao);
		TextView  passwordView = (TextView)view.findViewById(R.id.nashuifuwu_list_mima);
		queryCredentials.setQueryNumber(numberView.getText().toString());
		queryCredentials.setQueryPassword(passwordView.getText().toString());

		FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.Tab1Content,((NashuifuwuActivity)fragment.getActivity()).fragmentTab2_1_2);
		ft.addToBackStack(null);
		ft.commit();

	}	
}
