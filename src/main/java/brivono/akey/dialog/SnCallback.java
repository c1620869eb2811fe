/*
 * Handles the device read that SnControlDialog starts. Status 768 shows the first button and
 * dismisses the dialog. Errors and results are posted to the dialog's handler, wrapped in
 * ErrorReporter and DataReporter.
 */
package brivono.akey.dialog;

import brivono.provider.sdk.base.Callback;
import brivono.provider.sdk.io.AKeyException;

class SnCallback extends Callback<byte[]> {
  final SnControlDialog dialog;
  
  SnCallback(SnControlDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onStatus(int statusCode) {
    if (statusCode == 768) {
      this.dialog.setButtonsVisible(true, false);
      this.dialog.dismiss();
    } 
    // Every status code, 768 included, still reaches the base class.
    super.onStatus(statusCode);
  }
  
  @Override
  public void onError(AKeyException error) {
    this.dialog.handler.post(new ErrorReporter(this, error));
  }
  
  @Override
  public void onResult(byte[] result) {
    this.dialog.handler.post(new DataReporter(this, result));
  }
}
