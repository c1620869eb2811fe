/*
 * Receives an integer result code and a message. PinVerifyDialog's flow reports 0 with the result
 * text on success, or an error code and message.
 */
package brivono.akey.dialog;

public abstract interface ResultCallback {
	public abstract void onResult(int code, String message);
}
