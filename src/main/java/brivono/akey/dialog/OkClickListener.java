/*
 * Forwards a click on the OK button to the owning dialog's onConfirm hook.
 */
package brivono.akey.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	final BaseDialog owner;

	OkClickListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		this.owner.onConfirm();
	}
}
