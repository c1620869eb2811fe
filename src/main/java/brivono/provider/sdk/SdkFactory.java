/*
 * Static entry point that returns the AKeyProvider singleton for a context, typed as AKeyService.
 */
package brivono.provider.sdk;

import android.content.Context;

public class SdkFactory {
    public SdkFactory() {
        super();
    }

    public static AKeyService getProvider(Context context) {
        return AKeyProvider.getInstance(context);
    }

}
