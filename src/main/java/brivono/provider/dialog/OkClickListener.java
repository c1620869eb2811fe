/*
 * Click listener that passes an OK-button press on to the owning dialog's onOkClicked hook.
 */
package brivono.provider.dialog;

class OkClickListener implements android.view.View.OnClickListener {

	final BaseDialog owner;

	OkClickListener(final BaseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final android.view.View v) {
		owner.onOkClicked();

	}
}
