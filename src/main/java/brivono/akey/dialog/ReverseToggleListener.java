/*
 * Flips the owning dialog's reverse flag and saves it at once with commit. It then sets the
 * launcher command to match: 129 when reverse is now true, 128 otherwise. It relies on prefs
 * having been set in the dialog's onCreate.
 */
package brivono.akey.dialog;

import android.content.SharedPreferences;
import android.view.View;

import brivono.akey.c.sign.SignTaskLauncher;

class ReverseToggleListener implements View.OnClickListener {
	final ReverseDialog owner;
	private final SignTaskLauncher cardManager;

	ReverseToggleListener(ReverseDialog owner, SignTaskLauncher cardManager) {
		this.owner = owner;
		this.cardManager = cardManager;
	}

	@Override
	public void onClick(View v) {

		this.owner.reverse = (!this.owner.reverse);
		SharedPreferences.Editor editor = this.owner.prefs.edit();
		editor.putBoolean("reverse", this.owner.reverse);
		editor.commit();
		if (this.owner.reverse)
			cardManager.setCommand(129);
		else
			cardManager.setCommand(128);
	}
}
