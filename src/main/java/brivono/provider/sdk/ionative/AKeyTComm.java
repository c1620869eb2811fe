/*
 * Abstract secure-API base whose native calls all take a session number first. Every call except
 * init, release and scanPressKey also takes an app id, and the read, write and sign calls add a
 * container id. Failures surface as AKeyError, whose code comes from its message.
 */
package brivono.provider.sdk.ionative;

import brivono.provider.sdk.io.SecureApi;

public abstract class AKeyTComm implements SecureApi {
    protected native int native_init(int session, int mode, int authCode, int retryTimes) throws AKeyError;

    protected native void native_release(int session) throws AKeyError;

    protected native void native_scanPressKey(int session) throws AKeyError;

    protected native void native_prepare(int session, int appId) throws AKeyError;

    protected native void native_writeParam(int session, int appId, int containerId, byte[] pkcs10Req) throws AKeyError;

    protected native byte[] native_readParam(int session, int appId, int containerId) throws AKeyError;

    protected native void native_verifyPin(int session, int appId, byte[] checkType) throws AKeyError;

    /**
     * The digest and PIN travel as raw byte arrays together with an integer flag. The signature
     * comes back as bytes.
     */
    protected native byte[] native_sign(int session, int appId, int containerId, byte[] digest,
                                        int signFlag, byte[] pin) throws AKeyError;

    protected native byte[] native_getSignResult(int session, int appId, int containerId) throws AKeyError;

    protected native byte[] native_getSignP7(int session, int appId, int containerId, byte[] origData, byte[] pin) throws AKeyError;

    /**
     * Static, so one handle value is shared by every instance and subclass.
     */
    protected static int deviceHandle = 0;
}
