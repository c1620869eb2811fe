/*
 * Lazily creates the shared AsyncHttpClient instances and caches them in static fields, so every
 * caller gets the same clients. getHttpClient and getRedirectClient each attach a new
 * PersistentCookieStore built from the given context. getCookieStore returns whichever store was
 * set last, and null before either call. Each getter resets its timeout on every call, so a
 * timeout a caller changed is overridden on the next fetch.
 */
package com.neusoft.tax.base;

import android.content.Context;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

public class HttpClientManager {

	private static HttpClientManager instance = null;
	private static AsyncHttpClient longTimeoutClient = null;
	private static AsyncHttpClient httpClient = null;
	private static RedirectHttpClient redirectClient = null;// 最多重定向3次的client
	private static PersistentCookieStore cookieStore = null;

	/**
	 * The instance holds no state of its own; the clients live in static fields.
	 */
	public static HttpClientManager getInstance() {
		if (instance == null) {
			instance = new HttpClientManager();
		}
		return instance;
	}

	/**
	 * Only the default and redirect clients are dropped. The next getter call rebuilds them with
	 * fresh settings and a new cookie store.
	 */
	public static void releaseClients() {
		if (httpClient != null) {
			httpClient = null;
			System.gc();
		}
		if (redirectClient != null) {
			redirectClient = null;
			System.gc();
		}
	}

	/**
	 * Registers plain http on port 80 and https on port 443 with the default SSL factory. Any
	 * exception makes it return null instead of throwing.
	 */
	public static SchemeRegistry createSchemeRegistry() {
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);

			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));
			return registry;
		} catch (Exception e) {
			return null;
		}
	}

	public AsyncHttpClient getHttpClient(Context context) {
		if (httpClient == null) {

			httpClient = new AsyncHttpClient(createSchemeRegistry());
			// Cookies go into a PersistentCookieStore backed by the given context, so they outlive
			// this client object.
			cookieStore = new PersistentCookieStore(context);
			httpClient.setCookieStore(cookieStore);
			httpClient.addHeader("Range", "bytes=");
			
			httpClient.getHttpClient().getParams()
					.setParameter("http.protocol.allow-circular-redirects", true);
		}
		httpClient.setTimeout(10000);
		return httpClient;
	}

	public AsyncHttpClient getLongTimeoutClient() {
		if (longTimeoutClient == null) {
			// Built as a RedirectHttpClient but without the redirect limit or cookie store that
			// getRedirectClient sets, and with a 20 second timeout.
			longTimeoutClient = new RedirectHttpClient(createSchemeRegistry());
		}
		longTimeoutClient.setTimeout(20000);
		return longTimeoutClient;
	}

	public RedirectHttpClient getRedirectClient(Context context) {
		if (redirectClient == null) {
			redirectClient = new RedirectHttpClient(createSchemeRegistry());
			redirectClient.setEnableRedirects(true);
			redirectClient.getHttpClient().getParams()
					.setParameter("http.protocol.max-redirects", 3);
			redirectClient.getHttpClient().getParams()
					.setParameter("http.protocol.allow-circular-redirects",
							true);

			cookieStore = new PersistentCookieStore(context);
			redirectClient.setCookieStore(cookieStore);
		}
		redirectClient.setTimeout(10000);
		return redirectClient;
	}

	public PersistentCookieStore getCookieStore() {
		return cookieStore;
	}
}
