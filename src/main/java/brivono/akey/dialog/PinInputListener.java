/*
 * Gets the entered PIN from PinDialog, or null on cancel or reset.
 */
package brivono.akey.dialog;

public interface PinInputListener {
  void onPinEntered(String pin);
}
