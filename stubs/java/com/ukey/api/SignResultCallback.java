// Stand-in for the U-key vendor's signing API (com.ukey.api, also known to callers as com.token.api.SignCallback).
package com.ukey.api;

/** The result of a SignProvider call: code 0 and the data, or an error code. */
public interface SignResultCallback {

	void onResult(int code, String data);
}
