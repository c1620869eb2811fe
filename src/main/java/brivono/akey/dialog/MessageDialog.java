package brivono.akey.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an AlertDialog from a builder and keeps the live dialog in a static field shared by all
 * instances, so showing any MessageDialog first dismisses whichever one is on screen.
 */
public class MessageDialog {
  private AlertDialog.Builder builder;
  
  private static AlertDialog currentDialog;
  
  public MessageDialog(Context context) {
    this.builder = new AlertDialog.Builder(context);
    // BackKeyFilter consumes every key except back.
    this.builder.setOnKeyListener(new BackKeyFilter(this));
  }
  
  public void setMessage(String message) {
    this.builder.setMessage(message);
    // Also updates the live dialog, even one created by another instance.
    if (currentDialog != null)
      currentDialog.setMessage(message); 
  }
  
  public void setPositiveButton(String title, DialogInterface.OnClickListener listener) {
    this.builder.setPositiveButton(title, listener);
  }
  
  public void setCancelable(boolean cancelable) {
    this.builder.setCancelable(cancelable);
  }
  
  public boolean isShowing() {
    return (currentDialog != null) ? currentDialog.isShowing() : false;
  }
  
  public void show() {
    if (currentDialog != null && isShowing())
      currentDialog.dismiss(); 
    // A new dialog is created on each show, so builder settings changed after one show apply to
    // the next.
    currentDialog = this.builder.create();
    currentDialog.show();
  }
  
  public void setTitle(String title) {
    this.builder.setTitle(title);
  }

  public void dismiss() {
    if (currentDialog != null)
      currentDialog.dismiss(); 
  }
}
