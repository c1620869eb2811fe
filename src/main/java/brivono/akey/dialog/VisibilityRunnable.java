/*
 * Applies button visibility on the handler thread. The bar shows if either button is requested,
 * and each button follows its own flag. For example, (true, false) shows the bar and OK and hides
 * Cancel. Views that are still null are skipped.
 */
package brivono.akey.dialog;

import android.view.View;

class VisibilityRunnable implements Runnable {
	final BaseDialog owner;
	private final boolean showOk;
    private final boolean showCancel;

    VisibilityRunnable(BaseDialog owner, boolean showOk, boolean showCancel) {
		this.owner = owner;
		this.showOk = showOk;
        this.showCancel = showCancel;
	}

	@Override
	public void run() {

		if (this.owner.buttonBar != null)
			this.owner.buttonBar.setVisibility(((this.showOk) || (this.showCancel)) ? View.VISIBLE : View.GONE);
		if (this.owner.okButton != null)
			this.owner.okButton.setVisibility(this.showOk ? View.VISIBLE : View.GONE);
		if (this.owner.cancelButton != null)
			this.owner.cancelButton.setVisibility(this.showCancel ? View.VISIBLE : View.GONE);
	}
}
