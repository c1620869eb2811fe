package brivono.akey.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key listener that keeps the message dialog from reacting to any key but back.
 */
class BackKeyFilter implements DialogInterface.OnKeyListener {
  final MessageDialog owner;
  
  BackKeyFilter(MessageDialog owner) {
    this.owner = owner;
  }
  
  // Lets the back key through and consumes every other key.
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Returning false leaves back to the default handling; true consumes the event.
    if (keyCode == KeyEvent.KEYCODE_BACK)
      return false; 
    return true;
  }
}
