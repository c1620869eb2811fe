/*
 * Opens the tapped tip in TipsContentWebviewActivity, passing its HelperBean as the "helperBean"
 * extra and playing the "in" and "out" animations looked up by name.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rennolio.itaxer.bean.HelperBean;

import java.util.List;

class TipsItemClickListener implements AdapterView.OnItemClickListener {

	final TipsActivity activity;

	public TipsItemClickListener(TipsActivity activity, List items) {
		this.activity = activity;

		this.items = items;
	}

	private List<HelperBean> items;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the list given at construction, so that list must be the one the
		// adapter shows, as it is when both use activity.helpers.
		HelperBean helperBean = this.items.get(position);
		Intent intent = new Intent(
				activity.getApplicationContext(),
				TipsContentWebviewActivity.class);
		intent.putExtra("helperBean", helperBean);
		activity.startActivity(intent);
		activity.overridePendingTransition(activity.getResources()
				.getIdentifier("in", "anim", activity.getPackageName()),
				activity.getResources().getIdentifier("out", "anim", activity.getPackageName()));
	}

}
