/*
 * Key listener for the PIN field that consumes only D-pad-left events, so the cursor can't step
 * left; every other key passes on.
 */
package brivono.provider.sdk.input;

import android.view.KeyEvent;
import android.view.View;

class KeyBlocker implements View.OnKeyListener {

	final PinEditor owner;

	KeyBlocker(PinEditor owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
	}

}
