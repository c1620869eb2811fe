/*
 * Registered by PinDialog for the screen-off broadcast; its onReceive has an empty body, so the
 * PIN dialog is left as it is.
 */
package brivono.akey.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenOffReceiver extends BroadcastReceiver {
  final PinDialog pinDialog;
  
  ScreenOffReceiver(PinDialog pinDialog) {
    this.pinDialog = pinDialog;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {}
}
