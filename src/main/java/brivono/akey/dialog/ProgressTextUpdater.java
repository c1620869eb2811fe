/*
 * Runnable posted by ProgressDialog2.setMessage: null hides the message view, and any other value
 * replaces the text and leaves visibility unchanged.
 */
package brivono.akey.dialog;

import android.view.View;

class ProgressTextUpdater implements Runnable {
  final ProgressDialog2 dialog;
  
  private final String message;
  
  ProgressTextUpdater(ProgressDialog2 dialog, String message) {
    this.dialog = dialog;
    this.message = message;
  }
  
  @Override
  public void run() {
    if (this.message == null) {
      this.dialog.messageView.setVisibility(View.GONE);
    } else {
      this.dialog.messageView.setText(this.message);
    } 
  }
}
