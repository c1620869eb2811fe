/*
 * Runnable that sets the dialog's message text on the UI thread, or hides the view for a null
 * message; it never shows a hidden view again.
 */
package brivono.provider.dialog;

import android.view.View;

class MessageUpdater implements Runnable {

	final BaseDialog owner;

	private final String message;

	MessageUpdater(final BaseDialog owner, final String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		if (message == null) {
			owner.messageView.setVisibility(View.GONE);
		} else {
			owner.messageView.setText(message);
		}
	}

}
