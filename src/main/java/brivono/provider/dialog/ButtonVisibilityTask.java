/*
 * Runnable posted by BaseDialog.setButtonsVisible that applies button visibility on the UI thread;
 * the bar shows when either button does, so (true, false) shows the bar with only OK.
 */
package brivono.provider.dialog;

import android.view.View;

class ButtonVisibilityTask implements Runnable {

	final BaseDialog owner;

	private final boolean showOk;
	private final boolean showCancel;

	ButtonVisibilityTask(final BaseDialog owner, final boolean showOk,
			final boolean showCancel) {
		this.owner = owner;
		this.showOk = showOk;
		this.showCancel = showCancel;
	}

	@Override
	public void run() {
		if (owner.container != null) {
			owner.container.setVisibility((showOk || showCancel) ? View.VISIBLE
					: View.GONE);
		}

		if (owner.okButton != null) {
			owner.okButton.setVisibility(showOk ? View.VISIBLE : View.GONE);
		}

		if (owner.cancelButton != null) {
			owner.cancelButton.setVisibility(showCancel ? View.VISIBLE
					: View.GONE);
		}

	}
}
