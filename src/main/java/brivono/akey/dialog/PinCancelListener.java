/*
 * Negative-button handler for the PIN dialog; it calls reset, which closes the dialog and reports
 * null to both callbacks.
 */
package brivono.akey.dialog;

import android.content.DialogInterface;

class PinCancelListener implements DialogInterface.OnClickListener {
  final PinDialog pinDialog;
  
  PinCancelListener(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.pinDialog.reset();
  }
}
