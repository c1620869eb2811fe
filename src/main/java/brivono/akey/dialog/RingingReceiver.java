/*
 * Resets the PinDialog on the CALL_STATE_RINGING action it is registered for, closing the dialog
 * and reporting null to both callbacks.
 */
package brivono.akey.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RingingReceiver extends BroadcastReceiver {
  final PinDialog pinDialog;
  
  RingingReceiver(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    this.pinDialog.reset();
  }
}
