/*
 * Abstract card reader base declaring native device check, init and interface lookup, each keyed
 * by an instance number.
 */
package brivono.provider.sdk.ionative;

import brivono.provider.sdk.io.CardReader;

public abstract class AKeyKComm implements CardReader {
    protected native boolean native_checkDevice(int instance) throws AKeyError;

    protected native int native_init(int instance) throws AKeyError;

    protected native int native_getReaderInterface(int instance) throws AKeyError;

    /**
     * Static, so every instance of every subclass shares one handle value.
     */
    protected static int deviceHandle = 0;

}
