/*
 * Contract the provider implements: read and write operations that report through callbacks, stop
 * and busy checks for the current operation, listener registration, and access to the reader
 * connection and secure session.
 */
package brivono.provider.sdk;

import brivono.provider.sdk.base.Callback;
import brivono.provider.sdk.base.SimpleResponseHolder;
import brivono.provider.sdk.io.CardReader;
import brivono.provider.sdk.io.HashParams;
import brivono.provider.sdk.io.SecureApi;
import brivono.provider.sdk.io.StatusListener;

public interface AKeyService {

    void stop();

    void startRead(Callback<byte[]> callback);

    void addListener(StatusListener listener);

    void startWrite(HashParams command, SimpleResponseHolder<byte[]> callback);

    void removeListener(StatusListener listener);

    boolean isBusy();

    CardReader getConnection();

    SecureApi getSession();
}
