/*
 * Tracks a set of card-reader transports keyed by an integer type, and forwards reader calls to
 * the one that is current. configure builds one reader per requested type and seeds its state with
 * 1. addListener hands the shared deviceListener to those readers. Each report is stored in
 * deviceStates and then either reaches the subclass's onAKeyStateChange or, while running is set
 * for another type, only raises _restart. connect runs selectDevice before connecting, and resume
 * clears running and replays any held-back change on a Handler.
 */
package brivono.provider.akey;

import android.content.Context;
import android.os.Handler;

import java.util.LinkedHashMap;

import brivono.provider.comm.UnsupportedCommTypeException;
import brivono.provider.bluetooth.BluetoothTransport;
import brivono.provider.usb.UsbTokenProvider;
import brivono.provider.comm.wireless.WirelessComm;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.CardReader;
import brivono.provider.sdk.io.CommandSpec;
import brivono.provider.sdk.io.SmartCardReader;
import brivono.provider.sdk.io.StatusListener;

/**
 * key状态监视的基类
 * 
 */
public abstract class AKeyMonitorBase implements SmartCardReader {
	/**
	 * Static, so every monitor instance shares one listener map; entries are keyed by hashCode, so
	 * a second listener with an equal hash code is not added.
	 */
	protected static LinkedHashMap<Integer, StatusListener> listeners = new LinkedHashMap<Integer, StatusListener>();

	protected Context context;

	/**
	 * Static time of the first addListener call on any instance; connect compares against it to
	 * decide whether to wait.
	 */
	private static long firstListenerTime = 0;

	/**
	 * Stays 3 unless configure is given at least one parameter, whose first value then becomes the
	 * current type.
	 */
	protected int currentType = 3;

	/**
	 * Last event reported per transport type; configure seeds each configured type with 1, and the
	 * change handlers treat 0 as attached.
	 */
	protected LinkedHashMap<Integer, Integer> deviceStates = new LinkedHashMap<Integer, Integer>();

	protected LinkedHashMap<Integer, CardReader> keyDevices = new LinkedHashMap<Integer, CardReader>();

	protected CardReader keyDevice;

	/**
	 * Raised when a report for a non-current type arrives while running; resume consumes and
	 * clears it.
	 */
	boolean _restart = false;

	protected final StatusListener deviceListener = new StatusListener() {

		@Override
		public void onEvent(int event, int deviceType) {
			// The state is stored before branching, so a change handled later in resume sees the
			// newest value.
			deviceStates.put(deviceType, event);
			if (running && getCurrentType() != deviceType) {
				_restart = true;
			} else {
				onAKeyStateChange();
			}
		}

	};

	protected boolean running = false;

	abstract protected void onAKeyStateChange();

	public AKeyMonitorBase(Context context) {
		this.context = context.getApplicationContext();

	}

	public void configure(CommandSpec spec) {
		// Getting the bridge first loads the native library and runs its initializer once, before
		// any reader is built.
		NativeBridge.getInstance(context);
		if (spec.getParams() != null && spec.getParams().length > 0) {
			setCurrentType(spec.getParams()[0]);
		}
		// Parameter order matters: for params {1, 3} on a device without USB support, the USB
		// reader throws, type 1 keeps state 1 with no reader, and current type becomes 3.
		for (int param : spec.getParams()) {
			deviceStates.put(param, 1);
			if (param == 1) {
				try {
					UsbTokenProvider device = new UsbTokenProvider(this.context);
					keyDevices.put(1, device);
				} catch (UnsupportedCommTypeException e) {
					e.printStackTrace();
					// without USB the next configured transport is the current one
					if (getCurrentType() == 1 && spec.getParams().length > 1) {
						setCurrentType(spec.getParams()[1]);
					}
				}
			} else if (param == 3) {
				BluetoothTransport bt = new BluetoothTransport(this.context);
				keyDevices.put(3, bt);
			} else if (param == 2) {
				WirelessComm wirelessComm = new WirelessComm(this.context);
				keyDevices.put(2, wirelessComm);
			}
		}
	}

	@Override
	public void addListener(StatusListener listener) {
		synchronized (listeners) {
			if (!listeners.containsKey(listener.hashCode())) {
				listeners.put(listener.hashCode(), listener);
			}
		}
		// The map is never empty after the put, so each call hands deviceListener to every reader
		// built so far; readers added later get it only on a later call.
		if (listeners.size() > 0) {
			for (CardReader d : keyDevices.values()) {
				d.addListener(deviceListener);
			}
		}
		if (firstListenerTime == 0) {
			firstListenerTime = System.currentTimeMillis();
		}
	}

	public int getCurrentType() {
		return currentType;
	}

	public void setCurrentType(int currentType) {
		this.currentType = currentType;
	}

	@Override
	public void removeListener(StatusListener listener) {
		synchronized (listeners) {
			if (listeners.containsKey(listener.hashCode())) {
				listeners.remove(listener.hashCode());
			}
		}
		if (listeners.size() < 1) {
			for (CardReader d : keyDevices.values()) {
				d.removeListener(listener);
			}
		}
	}

	@Override
	public int getState() {
		// These reader calls use the reader chosen by selectDevice, so connect or selectDevice
		// must have run first.
		return keyDevice.getState();
	}

	@Override
	public void connect() throws AKeyException {
		{
			// With no listener yet, a no-op one is added so the readers get deviceListener; if the
			// first listener is under 400 ms old, for example added 100 ms ago, the thread sleeps
			// 400 ms while holding the listener lock.
			synchronized (listeners) {
				if (listeners.values().size() == 0) {
					this.addListener(new StatusListener() {
						@Override
						public void onEvent(int event, int type) {
						}
					});
				}
				if (System.currentTimeMillis() - firstListenerTime < 400) {
					try {
						Thread.sleep(400);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		selectDevice();
		// selectDevice looks up the reader for the current type, so configure must have built one
		// for it.
		keyDevice.connect();
	}

	public void selectDevice() {
		// Stays true until resume, so reports for other types in between only set _restart.
		running = true;
		NativeBridge.getInstance(context);
		keyDevice = keyDevices.get(getCurrentType());
	}

	@Override
	public byte[] receive() throws AKeyException {
		return keyDevice.receive();
	}

	@Override
	public void open() {
		keyDevice.open();
	}

	@Override
	public void close() {
		keyDevice.close();
	}

	@Override
	public void pause() {
		if (keyDevice != null)
			keyDevice.pause();
	}

	@Override
	public void resume() {
		if (keyDevice != null)
			keyDevice.resume();
		running = false;
		if (_restart) {
			_restart = false;
			// new Handler() binds to the calling thread's Looper, so resume must run on a thread
			// that has one.
			new Handler().post(new Runnable() {

				@Override
				public void run() {
					// The current key stays while it is still attached (state 0); otherwise the
					// device change held back during the transfer is handled now.
					for (int type : deviceStates.keySet()) {
						if (getCurrentType() == type && deviceStates.get(type) == 0) {
							return;
						}
					}
					onAKeyStateChange();

				}
			});
		}
	}

	@Override
	public int getLength() {
		return keyDevice.getLength();
	}

}
