/*
 * OK handler on the warning that PinDialog.connect shows first. It builds the PIN entry dialog and
 * applies the same error-line rule that connect uses on its direct path.
 */
package brivono.akey.dialog;

import android.content.DialogInterface;
import android.view.View;

import brivono.akey.resource.LocalizedStrings;

class PinRetryListener implements DialogInterface.OnClickListener {
  final PinDialog pinDialog;
  
  private final int errorCount;
  
  /**
   * Holds connect's remainCount.
   */
  private final int maxRetries;
  
  PinRetryListener(PinDialog pinDialog, int errorCount, int remainCount) {
    this.pinDialog = pinDialog;
    this.errorCount = errorCount;
    this.maxRetries = remainCount;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.pinDialog.createDialog(this.pinDialog.context);
    // Example: errorCount 2 with maxRetries 10 shows the error text with 2, while errorCount -1
    // hides it.
    if (this.errorCount >= 0 && this.errorCount < this.maxRetries) {
      this.pinDialog.errorLayout.setVisibility(View.VISIBLE);
      this.pinDialog.errorView.setVisibility(View.VISIBLE);
      this.pinDialog.errorView.setText(LocalizedStrings.getString("icbc_pwd_error", new Object[] { Integer.valueOf(this.errorCount) }));
    } else {
      this.pinDialog.errorLayout.setVisibility(View.GONE);
      this.pinDialog.errorView.setVisibility(View.GONE);
    } 
  }
}
