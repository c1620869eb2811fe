/*
 * Device connection contract: register a data callback, connect with two integer checks, and
 * abort.
 */
package brivono.provider.sdk;

import android.content.Context;

public interface DeviceLink {

    void setDataCallback(DataCallback dataCallback);

    void connect(Context context, int voiceCheck, int soundCheck);

    void abort();
}
