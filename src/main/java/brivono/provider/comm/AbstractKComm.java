/*
 * Abstract base for a reader data channel built on AKeyKComm. connect() stores the handle returned
 * by native initialisation in deviceHandle, and getState() passes that handle to the native
 * reader-interface query.
 */
package brivono.provider.comm;

import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.ionative.AKeyError;
import brivono.provider.sdk.ionative.AKeyKComm;

/**
 * 此类为读卡器 抽象数据通道类
 * 
 */
public abstract class AbstractKComm extends AKeyKComm {
	protected static final String TAG = AbstractKComm.class.getSimpleName();
	
	public AbstractKComm(){}
	
	@Override
	public byte[] readBlock(int i) {
		// The index is ignored; each call returns a new zero-filled 4-byte array.
		byte[] result = new byte[4];
		return result;
	}
	
	@Override
	public int getState() {
		int result = 0;
		try {
			result = native_getReaderInterface(deviceHandle);
		} catch (AKeyError e) {
			e.printStackTrace();
		}
		// A native error is only printed, so callers see 0 in that case.
		return result;
	}
	
	@Override
	public void connect() throws AKeyException {
		try {
			deviceHandle = native_init(deviceHandle);
		} catch (AKeyError e) {
			// The native error code is carried over into the AKeyException.
			throw new AKeyException(e.getErrorCode());
		}
	}
}
