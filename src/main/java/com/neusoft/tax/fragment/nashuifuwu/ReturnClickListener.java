/*
 * Pops the top back-stack entry of the activity hosting NashuifuwuTab2_1_1Fragment when clicked,
 * returning to the screen that opened it.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

class ReturnClickListener implements View.OnClickListener{
	
	final NashuifuwuTab2_1_1Fragment fragment;
	
	ReturnClickListener(NashuifuwuTab2_1_1Fragment fragment){
		this.fragment=fragment;
	}

	public void onClick(View v) {
		this.fragment.getActivity().getSupportFragmentManager().popBackStack();
	}		
}
