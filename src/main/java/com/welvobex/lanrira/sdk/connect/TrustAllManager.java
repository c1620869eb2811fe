/*
 * X509TrustManager whose client and server checks return without throwing for any chain and which
 * reports no accepted issuers; it only keeps the connector it was built with.
 */
package com.welvobex.lanrira.sdk.connect;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 匿名X509TrustManager，信任所有服务器
 * 
 *
 */
class TrustAllManager implements X509TrustManager {
    final SslSocketConnector connector;

    TrustAllManager(SslSocketConnector connector) {
        this.connector = connector;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }
    
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }
    
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
