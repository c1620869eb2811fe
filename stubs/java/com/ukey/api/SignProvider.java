// Stand-in for the U-key vendor's signing API (com.ukey.api, also known to callers as com.token.api.SignService).
package com.ukey.api;

import android.content.Context;

/** A U-key signer: reads the key's serial number and signs a text with the key's certificate. */
public interface SignProvider {

	/** Waits for the key and reports its serial number (code 0) or an error code. */
	void initialize(Context context, SignResultCallback callback);

	/** Signs source with the key and reports the signature (code 0) or an error code. */
	void sign(Context context, String source, SignResultCallback callback);
}
