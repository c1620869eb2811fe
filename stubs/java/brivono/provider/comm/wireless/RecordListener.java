// Stand-in for the U-key vendor's audio transport (missing vendor class): receives recorded audio frames.
package brivono.provider.comm.wireless;

import brivono.provider.sdk.io.AKeyException;

public interface RecordListener {

	void onStop();

	void onRecordData(byte[] data, int size) throws AKeyException;
}
