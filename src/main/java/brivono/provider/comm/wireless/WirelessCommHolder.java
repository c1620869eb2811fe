/*
 * Keeps the most recently constructed WirelessComm in a static field that only code in this
 * package can set.
 */
package brivono.provider.comm.wireless;

public class WirelessCommHolder {
	private static WirelessComm instance;
	static void setInstance(WirelessComm value) {
		instance = value;
	}
}
