/*
 * Pops the most recent back-stack transaction of the fragment's activity on click, returning to
 * the screen that added it.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	
	final NashuifuwuTab1_1_2Fragment fragment;
	
	BackClickListener(NashuifuwuTab1_1_2Fragment fragment){
		this.fragment=fragment;
	}
	
	public void onClick(View v) {
		this.fragment.getActivity().getSupportFragmentManager().popBackStack();
	}		
}
