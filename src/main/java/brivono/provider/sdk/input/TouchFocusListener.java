/*
 * Touch handler for the PIN field: it focuses the field, puts the cursor at the end and toggles
 * the soft keyboard.
 */
package brivono.provider.sdk.input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class TouchFocusListener implements View.OnTouchListener {
	final PinEditor owner;
	private final EditText editText;

	TouchFocusListener(PinEditor owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		editText.requestFocus();
		editText.setSelection(editText.getText().length());

		Context context = editText.getContext().getApplicationContext();
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_NOT_ALWAYS);
		// Returning true consumes the touch, so the EditText never handles it and a tap can't
		// place the cursor elsewhere.
		return true;
	}
}
