/*
 * Routes taps on the service menu list by the tapped item's text. Most entries swap the fragment
 * in R.id.Tab1Content for one of the instances held by NashuifuwuActivity and add the swap to the
 * back stack. The hotline entry starts a phone call instead. Text that matches no entry does
 * nothing.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

class NashuifuwuTabItemClickListener implements OnItemClickListener{

	final NashuifuwuTab tab;
	
	NashuifuwuTabItemClickListener(NashuifuwuTab nashuifuwuTab) {
		tab = nashuifuwuTab;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items must be Strings, or this cast throws ClassCastException; the text
		// itself picks the branch.
		final String key = (String) parent.getItemAtPosition(position);
		if ("在线咨询".equals(key)) {
			FragmentTransaction transaction = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			// The activity keeps one instance of each target fragment, so every visit reattaches
			// the same object with its fields as last left.
			transaction.replace(
					R.id.Tab1Content,
					((NashuifuwuActivity) tab.getActivity()).fragmentTab1_0);
			// With a back stack entry, the back key undoes the replace and shows the menu again.
			transaction.addToBackStack(null);
			transaction.commit( );
		} else if ("涉税举报".equals(key)) {
			FragmentTransaction transaction = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(
					R.id.Tab1Content,
					((NashuifuwuActivity) tab.getActivity()).fragmentTab2_0);
			transaction.addToBackStack(null);
			transaction.commit();
		} else if ("纳税投诉".equals(key)) {
			FragmentTransaction transaction = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(
					R.id.Tab1Content,
					((NashuifuwuActivity) tab.getActivity()).fragmentTab3_0);
			transaction.addToBackStack(null);
			transaction.commit();
		} else if ("12366纳税服务热线".equals(key)) {
			// ACTION_CALL dials 12366 at once, with no dialer screen to confirm it, and needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:" + "12366"));
			tab.getActivity().startActivity(intent);
		} else if ("大厅流量监控".equals(key)) {
			
			FragmentTransaction transaction = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(
					R.id.Tab1Content,
					((NashuifuwuActivity) tab.getActivity()).fragmentDtll);
			transaction.addToBackStack(null);
			transaction.commit();
			
		} else if ("知识库".equals(key)) {
			
			FragmentTransaction transaction = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(
					R.id.Tab1Content,
					((NashuifuwuActivity) tab.getActivity()).fragmentZsk);
			transaction.addToBackStack(null);
			transaction.commit();
			
		} else if ("知识库测试".equals(key)) {
			
			FragmentTransaction transaction = tab.getActivity()
					.getSupportFragmentManager().beginTransaction();
			transaction.replace(
					R.id.Tab1Content,
					((NashuifuwuActivity) tab.getActivity()).fragmentWeb);
			transaction.addToBackStack(null);
			transaction.commit();
			
		}
	}
	
}
