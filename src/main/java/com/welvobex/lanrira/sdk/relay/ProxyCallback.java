/*
 * Empty interface; ProxyServer passes the instance it is given on to each LocalProxyConnection,
 * which stores it.
 */
package com.welvobex.lanrira.sdk.relay;

public interface ProxyCallback {

}
