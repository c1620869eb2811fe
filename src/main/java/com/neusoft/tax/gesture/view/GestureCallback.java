/*
 * Receives the digit string of a finished pattern from NinePointLineView when the finger is
 * lifted.
 */
package com.neusoft.tax.gesture.view;

public abstract class GestureCallback
{
	public abstract void onPatternComplete(String gesturePassword);
}
