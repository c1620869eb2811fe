/*
 * Click listener that passes a cancel-button press on to the owning dialog's onCancelClicked hook.
 */
package brivono.provider.dialog;

class CancelClickListener implements android.view.View.OnClickListener {

	final BaseDialog owner;

	CancelClickListener(final BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final android.view.View v) {
		owner.onCancelClicked();

	}
}
