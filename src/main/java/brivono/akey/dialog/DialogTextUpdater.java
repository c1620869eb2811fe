/*
 * Runnable that puts text into a BaseDialog's messageView: null hides the view, and any other
 * value replaces the text without changing visibility.
 */
package brivono.akey.dialog;

import android.view.View;

class DialogTextUpdater implements Runnable {
  final BaseDialog dialog;
  
  private final String text;
  
  DialogTextUpdater(BaseDialog dialog, String text) {
    this.dialog = dialog;
    this.text = text;
  }
  
  @Override
  public void run() {
    if (this.text == null) {
      this.dialog.messageView.setVisibility(View.GONE);
    } else {
      this.dialog.messageView.setText(this.text);
    } 
  }
}
