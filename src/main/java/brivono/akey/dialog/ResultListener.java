/*
 * Same shape as ResultCallback. InitCallback implements it to forward a code and a string to the
 * caller.
 */
package brivono.akey.dialog;

public abstract interface ResultListener {
	public abstract void onResult(int code, String message);
}
