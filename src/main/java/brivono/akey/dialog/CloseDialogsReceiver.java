/*
 * Receives the CLOSE_SYSTEM_DIALOGS broadcast for a PinDialog; onReceive has an empty body, so the
 * PIN dialog is left as it is.
 */
package brivono.akey.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseDialogsReceiver extends BroadcastReceiver {
  final PinDialog pinDialog;
  
  CloseDialogsReceiver(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {}
}
