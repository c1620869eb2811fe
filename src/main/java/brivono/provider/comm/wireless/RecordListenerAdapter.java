/*
 * Connects recorder callbacks to WirelessComm. Each recorded chunk goes first to the native buffer
 * through appendRecordData and then to the DataRouter; the DataRouter is closed when recording
 * stops.
 */
package brivono.provider.comm.wireless;

import brivono.provider.sdk.io.AKeyException;

class RecordListenerAdapter implements RecordListener {

	final WirelessComm owner;

	RecordListenerAdapter(WirelessComm that) {
		owner = that;
	}

	@Override
	public void onStop() {
		DataRouter.getInstance().close();
	}

	@Override
	public void onRecordData(byte[] data, int size) throws AKeyException {
		owner.appendRecordData(data, size);
		DataRouter.getInstance().write(data, size);
	}
}
