/*
 * Positive-button handler that passes the click to PinDialog.confirmPin, which either keeps the
 * dialog open or delivers the PIN.
 */
package brivono.akey.dialog;

import android.content.DialogInterface;

class PinOkListener implements DialogInterface.OnClickListener {
  final PinDialog pinDialog;
  
  PinOkListener(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.pinDialog.confirmPin();
  }
}
