/*
 * Positive button of the "no order found" alert. It looks up the record for the agency chosen in
 * the form's spinner. If that record's getAmount value is "1", it opens HDDMakeFragment with the
 * record's getStatus value as "pzmx". Otherwise it opens MenuTwoTab1_2Fragment. Both go onto the
 * back stack.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

class PositiveClickListener implements android.content.DialogInterface.OnClickListener{


	final HeDingDanResponseHandler parent;

	PositiveClickListener(HeDingDanResponseHandler heDingDanResponseHandler) {
		this.parent = heDingDanResponseHandler;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		FragmentManager fm = parent.handler.fragment.getActivity()
				.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Empty defaults mean no matching record leads to the else branch, since "" never equals
		// "1".
		String cxId = "";
		String amount = "";
		String pmNames = "";

		// Every record is checked, so with duplicate codes the last match supplies the values.
		for (int i = 0; i < parent.handler.fragment.typeItems.size(); i++) {
			if (((TableRecord) parent.handler.fragment.typeItems.get(i))
					.getCode().equals(
							parent.handler.fragment.typeSpinner
									.getSelectedItem())) {
				cxId = ((TableRecord) parent.handler.fragment.typeItems
						.get(i)).getName();
				amount = ((TableRecord) parent.handler.fragment.typeItems
						.get(i)).getAmount();
				pmNames = ((TableRecord) parent.handler.fragment.typeItems
						.get(i)).getStatus();

			}
		}
		// Example: a match whose getAmount is "1" and whose getStatus is "X" opens HDDMakeFragment
		// with pzmx="X".
		if (amount.equals("1")) {
			Bundle bundle = new Bundle();
			bundle.putString("pzmx", pmNames);
			HDDMakeFragment fragment = new HDDMakeFragment();
			fragment.setArguments(bundle);
			ft.replace(R.id.Tab1Content, fragment);
		} else {
			ft.replace(R.id.Tab1Content,
					new MenuTwoTab1_2Fragment());
		}
		// The back stack entry returns to the query form on back.
		ft.addToBackStack(null);
		ft.commit();
		// 设置查询中文提示框关闭
		dialog.dismiss();

	}

}
