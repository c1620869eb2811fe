/*
 * Declares a native initializer taking an Android Context, with an app handle starting at zero.
 */
package brivono.provider.sdk.ionative;

import android.content.Context;

public abstract class AKeyApp {
    protected int appHandle = 0;

    protected native void native_Init(Context context) throws AKeyError;
}
