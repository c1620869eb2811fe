/*
 * Enables PinDialog's OK button only while the field holds at least 6 characters, checked on every
 * text change.
 */
package brivono.akey.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class PinTextWatcher implements TextWatcher {
  final PinDialog pinDialog;
  
  PinTextWatcher(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Null before the first createDialog has built the dialog.
    if (this.pinDialog.dialog != null) {
      if (s.length() < 6) {
        // -1 is the positive button; for example, 5 characters disables it and 6 enables it.
        this.pinDialog.dialog.getButton(-1).setEnabled(false);
      } else {
        this.pinDialog.dialog.getButton(-1).setEnabled(true);
      } 
    } 
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
