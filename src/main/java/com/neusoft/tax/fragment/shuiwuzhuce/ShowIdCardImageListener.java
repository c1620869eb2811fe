/*
 * On click, shows the idcard image in ShuiwuzhuceTab4_2Fragment's photoView, first as the resource
 * drawable and then as a bitmap loaded through imageHelper.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.graphics.Bitmap;
import android.view.View;

import com.neusoft.tax.R;

class ShowIdCardImageListener implements View.OnClickListener{

	final ShuiwuzhuceTab4_2Fragment fragment;

	ShowIdCardImageListener(ShuiwuzhuceTab4_2Fragment shuiwuzhuceTab4_2Fragment) {
		this.fragment = shuiwuzhuceTab4_2Fragment;
	}

	@Override
	public void onClick(View arg0) {
		 fragment.photoView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.idcard));
		 // The bitmap replaces the drawable just set. ARGB_4444 stores 2 bytes per pixel against 4
		 // for ARGB_8888, halving the memory used.
		 fragment.photoView.setImageBitmap(fragment.imageHelper.loadBitmap(R.drawable.idcard, Bitmap.Config.ARGB_4444));
		
	}
}
