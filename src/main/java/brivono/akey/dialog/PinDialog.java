/*
 * Shows a PIN entry dialog and delivers the entered PIN through the DeviceLink flow. connect picks
 * the path: either a MessageDialog warning whose OK button builds the entry dialog through
 * PinRetryListener, or createDialog directly. OK goes to confirmPin, which checks the length
 * against the bundle's pin_min and pin_max, then hands the PIN as text to PinInputListener and as
 * bytes to DataCallback. Cancel, abort and the ringing or unplugged broadcasts go to reset, which
 * hands both callbacks null. Four receivers are registered on the application context from
 * construction or createDialog until dismissDialog.
 */
package brivono.akey.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

import brivono.akey.resource.BundleLookup;
import brivono.akey.resource.DensityUtil;
import brivono.akey.resource.LocalizedStrings;
import brivono.akey.ui.anim.AnimationUtil;
import brivono.provider.sdk.DataCallback;
import brivono.provider.sdk.DeviceLink;

public class PinDialog implements DeviceLink {
  /**
   * Replaced by connect; createDialog builds every view on this field, and uses its own parameter
   * only for the AlertDialog.Builder and the display metrics.
   */
  Context context;
  
  /**
   * Holds the hidden input and the title, error and count views; it starts GONE and is shown for a
   * length error or a retry count.
   */
  LinearLayout errorLayout;
  
  TextView errorView;
  
  private TextView countView;
  
  private TextView titleView;
  
  private EditText pinInput;
  
  /**
   * Null until the first createDialog; PinTextWatcher checks it before touching the OK button.
   */
  AlertDialog dialog;
  
  private DataCallback resultCallback;
  
  PinInputListener callback;
  
  private EditText hiddenInput;
  
  private TextWatcher textWatcher = new PinTextWatcher(this);
  
  /**
   * Non-null exactly while the four receivers are registered, so a second register or unregister
   * call does nothing.
   */
  private BroadcastReceiver[] receivers;
  
  /**
   * Kept so that unregistering uses the same application context that registered, even after
   * connect swaps context.
   */
  private Context receiverContext;
  
  public PinDialog(Context context) {
    this.context = context;
    // Receivers go on the application context; they are unregistered when the dialog is dismissed
    // and registered again when it is shown.
    registerReceivers();
  }
  
  private void registerReceivers() {
    if (this.receivers != null)
      return; 
    this.receiverContext = this.context.getApplicationContext();
    // Index order must match the registerReceiver calls below; the ringing and unplugged receivers
    // reset the dialog, and the other two do nothing on receipt.
    this.receivers = new BroadcastReceiver[] { new ScreenOffReceiver(this), new RingingReceiver(this), new UnpluggedReceiver(this), new CloseDialogsReceiver(this) };
    this.receiverContext.registerReceiver(this.receivers[0], new IntentFilter("android.intent.action.SCREEN_OFF"));
    this.receiverContext.registerReceiver(this.receivers[1], new IntentFilter("com.brivono.akey.CALL_STATE_RINGING"));
    this.receiverContext.registerReceiver(this.receivers[2], new IntentFilter("com.brivono.akey.UNPLUGIN_DEVICE"));
    this.receiverContext.registerReceiver(this.receivers[3], new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
  }
  
  private void unregisterReceivers() {
    if (this.receivers == null)
      return; 
    for (BroadcastReceiver receiver : this.receivers)
      this.receiverContext.unregisterReceiver(receiver); 
    // Clearing the array lets the next createDialog or connect register a fresh set.
    this.receivers = null;
  }
  
  protected void reset() {
    // Dismisses first and then reports null to both callbacks, so a listener sees null as a
    // cancelled entry; the callbacks stay set, so another reset reports null again.
    dismissDialog();
    if (this.callback != null)
      this.callback.onPinEntered(null); 
    if (this.resultCallback != null)
      this.resultCallback.onData(null); 
  }
  
  public void forceDismiss(Dialog dialog) {
    try {
      // Sets mShowing, one class up from the dialog's own class, back to true, so the dismiss
      // below acts even after markNotShowing cleared it. A reflection failure is printed and the
      // dismiss still runs; a null dialog throws inside the try, the trace is printed, and the
      // finally skips it.
      Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
      field.setAccessible(true);
      field.set(dialog, Boolean.valueOf(true));
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      if (dialog != null) {
        dialog.setCancelable(true);
        dialog.dismiss();
      } 
    } 
  }
  
  public void createDialog(Context context) {
    // Needed again because an earlier dismissDialog unregistered the receivers; on the first call
    // after construction it does nothing.
    registerReceivers();
    LinearLayout root = new LinearLayout(this.context);
    LinearLayout container = new LinearLayout(this.context);
    int padding = DensityUtil.dpToPx(this.context, 10.0F);
    root.setPadding(padding, 0, padding, 0);
    container.setOrientation(LinearLayout.VERTICAL);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; this one object is passed to three addView
    // calls.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
        -1, -2);
    LinearLayout layout = new LinearLayout(this.context);
    layout.setOrientation(LinearLayout.VERTICAL);
    this.errorLayout = new LinearLayout(this.context);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // These margins are raw pixels, unlike the dp-converted padding.
    lp.topMargin = 8;
    lp.leftMargin = 8;
    this.errorLayout.setLayoutParams(lp);
    this.errorLayout.setVisibility(View.GONE);
    this.errorLayout.setOrientation(LinearLayout.VERTICAL);
    this.titleView = new TextView(this.context);
    this.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
    this.titleView.setTextAppearance(this.context, android.R.style.TextAppearance_Small);
    this.titleView.setVisibility(View.GONE);
    this.errorView = new TextView(this.context);
    this.errorView.setGravity(Gravity.CENTER_HORIZONTAL);
    this.errorView.setTextAppearance(this.context, android.R.style.TextAppearance_Small);
    this.errorView.setVisibility(View.GONE);
    this.countView = new TextView(this.context);
    this.countView.setText("1");
    this.countView.setTextAppearance(this.context, android.R.style.TextAppearance_Small);
    this.countView.setVisibility(View.GONE);
    this.hiddenInput = new EditText(this.context);
    this.hiddenInput.setVisibility(View.GONE);
    this.errorLayout.addView(this.hiddenInput);
    this.errorLayout.addView(this.titleView);
    this.errorLayout.addView(this.errorView);
    this.errorLayout.addView(this.countView);
    layout.addView(this.errorLayout);
    // Bundle values override the defaults of 6 and 30; confirmPin reads the same keys again, so
    // both places see the same range.
    int pin_min = BundleLookup.getValue("pin_min", 6).intValue();
    int pin_max = BundleLookup.getValue("pin_max", 30).intValue();
    // The length filter stops the field from growing past pin_max.
    InputFilter[] filters = { new InputFilter.LengthFilter(pin_max) };
    this.pinInput = new EditText(this.context);
    this.pinInput.setFilters(filters);
    // The hint gets the range as text, for example "6-30" with the defaults.
    this.pinInput.setHint(LocalizedStrings.getString("pwd_hint", pin_min+"-"+pin_max));
    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.WRAP_CONTENT);
    lparams.setMargins(padding, padding, padding, padding);
    this.pinInput.setLayoutParams(lparams);
    layout.addView(this.pinInput, params);
    this.pinInput.setSingleLine();
    this.pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128).
    this.pinInput.setInputType(129);
    // An optional default_pin from the bundle prefills the field.
    Object obj = BundleLookup.getValue("default_pin", null);
    if (obj != null)
      this.pinInput.setText(obj.toString()); 
    // Attached after the prefill, so setText does not fire it; the OK button state for the prefill
    // is set after show below.
    this.pinInput.addTextChangedListener(this.textWatcher);
    container.addView(layout, params);
    root.addView(container, params);
    this.dialog = (new AlertDialog.Builder(context)).setTitle(LocalizedStrings.getString("icbc_pin_code_control_title", new Object[0])).setView(root).setPositiveButton(LocalizedStrings.getString("icbc_ok", new Object[0]), new PinOkListener(this)).setNegativeButton(LocalizedStrings.getString("cancel", new Object[0]), new PinCancelListener(this)).create();
    // Back and outside taps cannot close it; only the buttons, abort or the receivers do.
    this.dialog.setCancelable(false);
    this.dialog.show();
    // getButton(-1) is the positive button and exists only after show; the threshold here is a
    // fixed 6, independent of pin_min, matching PinTextWatcher.
    if (this.pinInput.length() < 6) {
      this.dialog.getButton(-1).setEnabled(false);
    } else {
      this.dialog.getButton(-1).setEnabled(true);
    } 
    WindowManager.LayoutParams lp1 = this.dialog.getWindow()
      .getAttributes();
    // Move a centered dialog to the top so the keyboard does not cover it
    if (lp1.gravity == 17) {
      context.getResources().getDisplayMetrics();
      // 17 is CENTER; 49 is TOP plus CENTER_HORIZONTAL (48 + 1), and y places the window 70 dp
      // below the top.
      lp1.gravity = 49;
      lp1.y = DensityUtil.dpToPx(this.context, 70.0F);
      this.dialog.getWindow().setAttributes(lp1);
    } 
  }
  
  @Override
  public void connect(Context context, int remainCount, int errorCount) {
    this.context = context;
    registerReceivers();
    // With remainCount 10 and errorCount 3 the gap is 7, which is more than 4, so a warning comes
    // first and its OK builds the entry dialog. With remainCount 6 and errorCount 3 the gap is 3,
    // so the entry dialog opens at once with the error line.
    if (errorCount < remainCount && remainCount - errorCount > 4) {
      MessageDialog dlg = new MessageDialog(this.context);
      dlg.setTitle(LocalizedStrings.getString("icbc_pin_verify_title", new Object[0]));
      dlg.setMessage(LocalizedStrings.getString("icbc_pin_confirm_error", new Object[] { Integer.valueOf(errorCount) }));
      dlg.setCancelable(false);
      dlg.setPositiveButton(LocalizedStrings.getString("icbc_ok", new Object[0]), new PinRetryListener(this, errorCount, remainCount));
      dlg.show();
    } else {
      createDialog(this.context);
      // A negative errorCount, or one not below remainCount, shows no error line.
      if (errorCount >= 0 && errorCount < remainCount) {
        this.errorLayout.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.VISIBLE);
        this.errorView.setText(LocalizedStrings.getString("icbc_pwd_error", new Object[] { Integer.valueOf(errorCount) }));
      } else {
        this.errorLayout.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
      } 
    } 
  }
  
  public void setCallback(PinInputListener callback) {
    this.callback = callback;
  }
  
  @Override
  public void setDataCallback(DataCallback callback) {
    this.resultCallback = callback;
  }
  
  public void dismissDialog() {
    forceDismiss(this.dialog);
    unregisterReceivers();
  }
  
  // Keeps the dialog open after a button click by clearing its mShowing flag
  public void markNotShowing(Dialog dialog) {
    try {
      Field nField = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
      nField.setAccessible(true);
      // With the flag false, the dismiss that follows the button click finds the dialog not
      // showing and does nothing; forceDismiss sets the flag back before closing.
      nField.set(dialog, Boolean.valueOf(false));
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  protected void confirmPin() {
    byte[] data = null;
    String text = this.pinInput.getText().toString();
    int len = text.length();
    int minLength = BundleLookup.getValue("pin_min", 6).intValue();
    int maxLength = BundleLookup.getValue("pin_max", 30).intValue();
    // Example with the defaults: "12345" has length 5, below 6, so the field shakes, the length
    // message replaces the error line, and the dialog stays open for another try.
    if (len < minLength || len > maxLength) {
      AnimationUtil.shake(this.pinInput);
      this.errorLayout.setVisibility(View.VISIBLE);
      this.titleView.setText(LocalizedStrings.getString("icbc_pin_length_error", new Object[0]));
      this.titleView.setVisibility(View.VISIBLE);
      this.errorView.setVisibility(View.GONE);
      markNotShowing(this.dialog);
    } else {
      this.errorLayout.setVisibility(View.GONE);
      this.titleView.setVisibility(View.GONE);
      if (this.callback != null)
        this.callback.onPinEntered(text); 
      if (this.resultCallback != null) {
        if (text != null)
          data = text.getBytes(); 
        this.resultCallback.onData(data);
      } 
      // Dismissing after delivery also unregisters the receivers, so a later ringing or unplugged
      // broadcast cannot reset and report null.
      dismissDialog();
    } 
  }
  
  @Override
  public void abort() {
    System.out.println("close");
    // A device-side abort follows the same path as the cancel button.
    reset();
  }
}
