/*
 * Abstract card reader base declaring native link setup, framing configuration, record appending,
 * cancel and parameter reads. Unlike the other calls, native_init takes line settings and a name
 * instead of an instance number.
 */
package brivono.provider.sdk.ionative;

import brivono.provider.sdk.io.CardReader;

public abstract class AKeyWComm implements CardReader {
    protected native boolean native_checkDevice(int instance) throws AKeyError;

    protected native void native_init(int dataBits, int stopBits, int parity, int baudRate,
                                      int onlyTxWhenSending, String name) throws AKeyError;

    protected native int native_getReaderInterface(int instance) throws AKeyError;

    protected native byte[] native_getParams(int instance, int id) throws AKeyError;

    /**
     * Frame layout values, given as start and tail bytes with their lengths plus receive-length
     * position and size, are passed straight to native code for one instance.
     */
    protected native void native_config(int instance, int bUp, int bStart, int bStartLen, int bTail, int bTailLen, int nRecvLenPos, int nRecvLen,int bResponseErrBit7) throws AKeyError;

    protected native void native_appendRecordRaw(int instance, byte[] record, int length) throws AKeyError;

    protected native int native_instance() throws AKeyError;

    protected native void native_cancel(int instance) throws AKeyError;

    protected native byte[] native_getWConfig(int instance) throws AKeyError;

    /**
     * Per-object rather than static, so each reader keeps its own instance number, starting at 0.
     */
    protected int instance = 0;
}
