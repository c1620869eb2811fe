/*
 * Async HTTP client whose redirect switch installs a ToggleRedirectHandler on the underlying
 * DefaultHttpClient.
 */
package com.neusoft.tax.base;

import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * setEnableRedirects assumes getHttpClient returns a DefaultHttpClient; otherwise the cast throws
 * ClassCastException.
 */
public class RedirectHttpClient extends com.loopj.android.http.AsyncHttpClient {
    /**
     * @param schemeRegistry
     *            not used
     */
    public RedirectHttpClient(SchemeRegistry schemeRegistry) {
    }

    /**
     * 为底层的DefaultHttpClient设置重定向处理
     */
    @Override
    public void setEnableRedirects(boolean enableRedirects) {
        ((DefaultHttpClient) getHttpClient())
                .setRedirectHandler(new com.loopj.android.http.ToggleRedirectHandler(this, enableRedirects));
    }
}
