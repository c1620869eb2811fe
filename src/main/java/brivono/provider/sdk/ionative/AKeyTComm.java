package brivono.provider.sdk.ionative;

import brivono.provider.sdk.io.SecureApi;

/**
 * Native secure-element API. Every call takes the session value, and the static deviceHandle is
 * shared by all instances.
 */
public abstract class AKeyTComm implements SecureApi {
    protected native int native_init(int session, int mode, int authCode, int retryTimes);

    protected native void native_release(int session);

    protected native void native_scanPressKey(int session);

    protected native void native_prepare(int session, int appId);

    protected native void native_writeParam(int session, int appId, int containerId, byte[] pkcs10Req);

    protected native byte[] native_readParam(int session, int appId, int containerId);

    protected native void native_verifyPin(int session, int appId, byte[] checkType);

    /**
     * Signs a precomputed digest. The pin is passed as raw bytes, and signFlag is handed to native
     * code unchanged.
     */
    protected native byte[] native_sign(int session, int appId, int containerId, byte[] digest,
                                        int signFlag, byte[] pin);

    protected native byte[] native_getSignResult(int session, int appId, int containerId);

    /**
     * Produces a PKCS#7 signature over origData, unlike native_sign, which takes a digest.
     */
    protected native byte[] native_getSignP7(int session, int appId, int containerId, byte[] origData, byte[] pin);

    protected static int deviceHandle = 0;
}
