/*
 * Click handler for one row of the nearby tax list in TaxChoiceActivity: the position captured
 * when the listener was made selects the TaxBean in nearbyTaxes, whose id and name open
 * ChatOnlineActivity as tax_id and tax_name.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.view.View;

import com.rennolio.itaxer.bean.TaxBean;

class TaxChoiceSecondItemClickListener implements android.view.View.OnClickListener {
	final TaxChoiceActivity activity;

	
	private final int position;

	TaxChoiceSecondItemClickListener(
			TaxChoiceActivity activity, int i) {
		super();
		this.activity = activity;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		String taxId = ((TaxBean) this.activity.nearbyTaxes.get(this.position)).getId();
		String taxName = ((TaxBean) this.activity.nearbyTaxes.get(this.position)).getName();
		Intent intent  = new Intent(this.activity, ChatOnlineActivity.class);
		intent.putExtra("tax_id", taxId);
		intent.putExtra("tax_name", taxName);
		activity.startActivity(intent);
	}
}
