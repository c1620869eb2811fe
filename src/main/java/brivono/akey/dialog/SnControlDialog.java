/*
 * Dialog that starts a device read once its state reaches 0 and reports cancellation to a
 * ResultListener. onCreate hides both buttons, and SnCallback shows the first when the read
 * reports status 768.
 */
package brivono.akey.dialog;

import android.content.Context;
import android.os.Bundle;

import brivono.akey.resource.LocalizedStrings;
import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.io.AKeyException;

public class SnControlDialog extends AKeyBaseDialog {
  ResultListener callback;
  
  public SnControlDialog(Context context, AKeyService keyDevice) {
    super(context, keyDevice);
  }
  
  @Override
  protected void onStateChanged(int statusCode) {
    super.onStateChanged(statusCode);
    // Status 0 starts the read behind a waiting message; other states only reach the base class.
    if (statusCode == 0) {
      setMessage(LocalizedStrings.getString("please_wait_sn", new Object[0]));
      this.device.startRead(new SnCallback(this));
    } 
  }
  
  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }
  
  @Override
  protected void onConfirm() {
    // Reports ERROR_USER_CANCELLED with the unknow message, as the idle cancel path does, then
    // dismisses.
    if (this.callback != null)
      this.callback.onResult(AKeyException.ERROR_USER_CANCELLED, LocalizedStrings.getString("unknow", new Object[0])); 
    dismiss();
    super.onConfirm();
  }
  
  @Override
  protected void onCancel() {
    // A busy device is stopped while the dialog stays open with a waiting message; only an idle
    // device reports cancellation and dismisses.
    if (this.device.isBusy()) {
      setMessage(LocalizedStrings.getString("please_wait_cancel", new Object[0]));
      this.device.stop();
    } else {
      if (this.callback != null)
        this.callback.onResult(AKeyException.ERROR_USER_CANCELLED, LocalizedStrings.getString("unknow", new Object[0])); 
      dismiss();
    } 
    super.onCancel();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(LocalizedStrings.getString("sn_control_title", new Object[0]));
    setButtonsVisible(false, false);
  }
}
