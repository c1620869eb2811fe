/*
 * Forwards a click on the cancel button to the owning dialog's onCancel hook.
 */
package brivono.akey.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final BaseDialog owner;

	CancelClickListener(BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		this.owner.onCancel();
	}
}
