/*
 * Bluetooth transport that talks to a bonded device over an RFCOMM socket. Construction gets the
 * default adapter and posts AdapterEnabler to switch it on. The first addListener starts
 * BondedDeviceChecker, which polls every second and reports changes in status. connect picks the
 * first matching bonded device; when none is found it blocks on BluetoothWaiter's dialog before
 * failing. resume closes the streams and socket and turns off an adapter that was off before.
 */
package brivono.provider.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

import brivono.provider.comm.AbstractKComm;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.StatusListener;
import brivono.provider.sdk.ionative.AKeyError;

/**
 * IO调用底层,用于处理设备是否在线,蓝牙设备的连接处理
 */
public class BluetoothTransport extends AbstractKComm {
	private BluetoothSocket socket;
	private InputStream inputStream;
	private OutputStream os;
	byte[] buf = new byte[1024];
	StatusListener listener;
	BluetoothAdapter adapter;
	/**
	 * Because this flag is static, only the first addListener across all instances registers a
	 * listener and starts polling.
	 */
	static boolean started = false;
	protected Context context;
	int state;
	private BluetoothWaiter waiter;
	private BluetoothDevice device;
	/**
	 * 1 means no matching bonded device and 0 means one was found; BondedDeviceChecker compares
	 * against this to detect a change.
	 */
	int status = 1;

	public BluetoothTransport(Context context) {
		this.context = context;
		adapter = BluetoothAdapter.getDefaultAdapter();
		waiter = new BluetoothWaiter(context);
		checkBondedDevices();
	}

	/**
	 * 1秒后检查设备是否在线
	 */
	final void postRecheck() {
		new Handler(context.getMainLooper()).postDelayed(
				new BondedDeviceChecker(this), 1000);
	}

	final void notifyListener() {
		if (listener != null) {
			listener.onEvent(status, 3);
		}
	}

	protected void disableAdapter() {
		// state holds what AdapterEnabler read before enabling, so only an adapter that was not on
		// at that point is switched off.
		if (adapter != null && state != BluetoothAdapter.STATE_ON) {
			adapter.disable();
		}
	}

	@Override
	public void addListener(StatusListener listerer) {
		if (!started) {
			this.listener = listerer;
			started = true;
			postRecheck();
		}
	}

	@Override
	public void removeListener(StatusListener listerer) {
		// nothing
	}

	@Override
	public void open() {
	}

	@Override
	public void close() {
	}

	@Override
	public void pause() {
	}

	protected void checkBondedDevices() {
		if (adapter != null) {
			new Handler(context.getMainLooper()).post(new AdapterEnabler(this));
		}
	}

	@Override
	public void connect() throws AKeyException {
		// Enabling is only posted to the main looper, so it may not have run when getBondedDevices
		// is called below.
		checkBondedDevices();
		try {
			Set<BluetoothDevice> devices = adapter.getBondedDevices();
			device = null;
			for (BluetoothDevice dev : devices) {
				if (dev.getName().startsWith("")) {
					device = dev;
					break;
				}
			}
			if (device == null) {
				// This blocks the calling thread until the wait dialog is dismissed, and the
				// no-device error is still thrown afterwards.
				waiter.waitForUser();
				throw new AKeyException(AKeyException.ERROR_NO_DEVICE_INSERTED);
			}
			UUID uuid = UUID.fromString("");
			socket = device.createRfcommSocketToServiceRecord(uuid);
			socket.connect();
			inputStream = socket.getInputStream();
			os = socket.getOutputStream();
		} catch (Exception e) {
			// Any failure in the lookup or the socket setup is rethrown as an AKeyException
			// carrying the original message.
			throw new AKeyException(e.getMessage());
		}
		// The parent connect runs only after the socket and both streams are open.
		super.connect();
	}

	@Override
	public byte[] receive() throws AKeyException {
		byte[] response = new byte[4];
		try {
			if (native_checkDevice(deviceHandle)) {
				// The reply is always 4 bytes: byte 3 is 2 when the device check succeeds, and all
				// bytes stay 0 otherwise.
				response[3] = 2;
			}
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
		return response;
	}

	@Override
	public int getLength() {
		return 0;
	}

	@Override
	public void resume() {
		// The input stream, the output stream and then the socket are closed; each failure is
		// printed and the next close is still attempted.
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (os != null) {
			try {
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		disableAdapter();
	}
}
