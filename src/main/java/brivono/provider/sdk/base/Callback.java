/*
 * Base for device callbacks: status, error and typed-result hooks, each a no-op until a subclass
 * overrides it.
 */
package brivono.provider.sdk.base;

import brivono.provider.sdk.io.AKeyException;

public abstract class Callback<T> {
    public void onStatus(final int status) {
    }

    public void onError(final AKeyException ex) {
    }

    public void onResult(final T t) {
    }
}
