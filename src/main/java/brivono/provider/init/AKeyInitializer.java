/*
 * Process-wide singleton for native application setup. getInstance() stores the Context that
 * init() later passes to native_Init, so getInstance() must be called first. Native errors in
 * init() are only printed.
 */
package brivono.provider.init;

import android.content.Context;

import brivono.provider.sdk.ionative.AKeyApp;
import brivono.provider.sdk.ionative.AKeyError;

public class AKeyInitializer extends AKeyApp
{
	static AKeyInitializer instance = new AKeyInitializer();
	
	private static Context context;

	private AKeyInitializer() {};

	public static AKeyInitializer getInstance(Context context) {
		AKeyInitializer.context = context;
		return instance;
	}

	public void init() {
		try {
			native_Init(context);
		} catch (AKeyError e) {
			e.printStackTrace();
		}
	}
}
