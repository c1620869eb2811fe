/*
 * Chooses the next screen from the text of the tapped menu item rather than from its position. One
 * label opens the report-form fragment and the other opens the report-query fragment. Each
 * replaces Tab1Content and is added to the back stack.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;

/**
 * <p>
 * 纳税服务菜单点击事件处理
 * </p>
 * 
*/
class ServiceMenuClickListener implements AdapterView.OnItemClickListener {

	final NashuifuwuTab2_0Fragment fragment;

	ServiceMenuClickListener(NashuifuwuTab2_0Fragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter's items must be Strings or this cast throws; a label matching neither branch
		// does nothing.
		String str = (String) parent.getItemAtPosition(position);
		if ("举报信息".equals(str)) {
			FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, ((NashuifuwuActivity) fragment.getActivity()).fragmentTab2_0_0);// 举报信息填写
			ft.addToBackStack(null);
			ft.commit();
		} else if ("举报查询".equals(str)) {
			FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.Tab1Content, ((NashuifuwuActivity) fragment.getActivity()).fragmentTab2_1_0);// 举报信息查询
			ft.addToBackStack(null);
			ft.commit();
		}
	}
}
