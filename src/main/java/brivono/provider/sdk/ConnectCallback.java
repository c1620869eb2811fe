/*
 * Forwards each byte array received from the device link to the owning PinTask's pinCallback via
 * deliverResponse.
 */
package brivono.provider.sdk;

class ConnectCallback implements DataCallback {

	final ConnectThread connectThread;

	ConnectCallback(ConnectThread connectThread) {
		super();
		this.connectThread = connectThread;
	}

	@Override
	public void onData(byte[] data) {
		this.connectThread.task.pinCallback.deliverResponse(data);
	}
}
