/*
 * Replaces the PIN field's text with one asterisk per character. It also stores the last typed
 * character, passed through PinEditor.encrypt, in the owner's buffer.
 */
package brivono.provider.sdk.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class MaskingTextWatcher implements TextWatcher {

	final PinEditor owner;
	private final EditText editText;

	MaskingTextWatcher(PinEditor owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The setText below calls this method again; toggling updating makes that nested call only
		// flip the flag back instead of masking again.
		if (!owner.updating) {
			String maskedText = "";

			for (int j = 0; j < editText.getText().length(); j++) {
				maskedText = maskedText.concat("*");
			}

			owner.updating = !owner.updating;

			editText.setText(maskedText);
			editText.setSelection(editText.getText().length());

			// 存入加密后的密码
			if (s.length() > 0) {

				// Only the last character is kept, cast to one byte. It goes into slot
				// owner.length, which is the count from before this edit.
				byte content = (byte) s.charAt(s.length() - 1);

				try {
					owner.buffer[owner.length] = owner
							.encrypt(new byte[] { content });
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			// length follows the masked text, so after a deletion the next character overwrites
			// the slot that was dropped.
			owner.length = editText.getText().length();
		} else {
			owner.updating = !owner.updating;

		}
	}
}
