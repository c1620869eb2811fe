/*
 * Click handler set on each bank table row; it keeps the owning dialog, but taps do nothing.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.view.View;

class BankRowClickListener implements View.OnClickListener {
		final BankTableDialog2 dialog;

		BankRowClickListener(BankTableDialog2 dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// 行点击不做处理
		}

	}
