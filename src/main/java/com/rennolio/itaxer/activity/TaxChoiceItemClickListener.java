/*
 * Click handler for one row of the bound tax list in TaxChoiceActivity: the position fixed at
 * creation picks the TaxBean in boundTaxes, whose id and name start ChatOnlineActivity as tax_id
 * and tax_name.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.view.View;

import com.rennolio.itaxer.bean.TaxBean;

class TaxChoiceItemClickListener implements android.view.View.OnClickListener{
	final TaxChoiceActivity activity;

	
	private final int position;

	TaxChoiceItemClickListener(TaxChoiceActivity activity,
			int i) {
		super();
		this.activity = activity;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		String taxId = ((TaxBean) this.activity.boundTaxes.get(this.position)).getId();
		String taxName = ((TaxBean) this.activity.boundTaxes.get(this.position)).getName();
		Intent intent = new Intent(this.activity,
				ChatOnlineActivity.class);
		intent.putExtra("tax_id", taxId);
		intent.putExtra("tax_name", taxName);
		activity.startActivity(intent);
	}
}
