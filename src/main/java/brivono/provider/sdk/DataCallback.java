/*
 * Receives one byte array from a device link; ConnectCallback implements it.
 */
package brivono.provider.sdk;

public interface DataCallback {
    void onData(byte[] pin);
}
