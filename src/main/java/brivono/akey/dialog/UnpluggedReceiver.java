/*
 * Resets the PinDialog on the UNPLUGIN_DEVICE action it is registered for, closing the dialog and
 * reporting null to both callbacks.
 */
package brivono.akey.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnpluggedReceiver extends BroadcastReceiver {
  final PinDialog pinDialog;
  
  UnpluggedReceiver(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    this.pinDialog.reset();
  }
}
