/*
 * Callback that WiperSwitch calls with itself and its new checked state when a touch release
 * settles the switch.
 */
package com.neusoft.tax.custom;

public interface OnChangedListener {
  
  void onChanged(WiperSwitch wiperswitch, boolean checkState);
  
}
