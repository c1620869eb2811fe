/*
 * Lazily built singleton that creates one UsbAKeyMonitor reader and one DelegatingKeyService from
 * the context and CommandSpec given to getInstance.
 */
package brivono.provider.sdk.io;

import android.content.Context;

import brivono.provider.akey.DelegatingKeyService;
import brivono.provider.akey.UsbAKeyMonitor;

public final class SdkEntry {
	private static Context context;
	private static CommandSpec config;
	private static SdkEntry instance;
	private UsbAKeyMonitor reader;
	private DelegatingKeyService secureApi;
	
	/**
	 * Reads the static context and config, so it has to run after getInstance has set them.
	 */
	private SdkEntry() {
		
		// 两个分支目前创建相同的读卡器
		if (config.getCode() == 2)
		{
			reader = new UsbAKeyMonitor(context);
			reader.configure(config);
		}
		else
		{
			reader = new UsbAKeyMonitor(context);
			reader.configure(config);
		}
		secureApi = new DelegatingKeyService(context);
		
	}

	public synchronized static SdkEntry getInstance(Context context,
			CommandSpec config) {

		// Each call overwrites the stored context and config, but once the instance exists they no
		// longer change it; the first call's values shape the reader.
		SdkEntry.context = context;
		SdkEntry.config = config;

		if (instance == null) {
			instance = new SdkEntry();
		}
		return instance;
	}

	public CardReader getReader() {
		return reader;
	}

	/**
	 * The DelegatingKeyService is handed out through the SecureApi interface.
	 */
	public SecureApi getSecureApi() {
		return secureApi;
	}
}
