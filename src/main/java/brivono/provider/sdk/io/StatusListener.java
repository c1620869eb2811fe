/*
 * Receives an event code and an error code as plain ints.
 */
package brivono.provider.sdk.io;

public interface StatusListener {

	void onEvent(int event,int error);

}
