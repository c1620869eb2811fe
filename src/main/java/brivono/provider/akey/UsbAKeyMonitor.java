/*
 * Handles transport state changes recorded by the base class. The first type in deviceStates, in
 * insertion order, with state 0 becomes current, and listeners get event 0 for it. If no type has
 * state 0, listeners get event 1 for the current type, an unplug broadcast is sent, and the reader
 * is paused and resumed.
 */
package brivono.provider.akey;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import brivono.provider.config.ProviderConfig;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.StatusListener;

/**
 * USB模式的Key状态的监视者，监视USB接入和拔出事件
 * 
 */
public class UsbAKeyMonitor extends AKeyMonitorBase {

	/**
	 * 0 once an attach has been announced, 1 after a detach; while 0, a repeated report for the
	 * current type is not announced again.
	 */
	int changing = 1;

	public UsbAKeyMonitor(Context context) {
		super(context);
	}

	@Override
	protected void onAKeyStateChange() {
		System.out.println("=====onAKeyStateChange ");
		for (int type : deviceStates.keySet()) {
			if (deviceStates.get(type) == 0) {
				// this device was already reported as the current one
				if (getCurrentType() == type && changing == 0) {
					return;
				}
				changing = 0;
				setCurrentType(type);
				if (ProviderConfig.debugEnabled) {
					String typeStr = "";
					switch (type) {
					case 1:
						typeStr = "USB  ";
						break;
					case 2:
						typeStr = "";
						break;
					case 3:
						typeStr = "";
						break;
					}
					// Only type 1 has a label, so for it the toast reads "USB  0", since the state
					// shown is always 0 here.
					Toast.makeText(this.context, typeStr + deviceStates.get(type) + "", Toast.LENGTH_SHORT).show();
				}
				synchronized (listeners) {
					for (StatusListener l : listeners.values()) {
						l.onEvent(0, type);
					}
				}
				return;
			}
		}
		changing = 1;
		synchronized (listeners) {
			for (StatusListener l : listeners.values()) {
				l.onEvent(1, getCurrentType());
			}
		}
		context.sendBroadcast(new Intent("com.brivono.akey.UNPLUGIN_DEVICE"));
		// resume clears running and, if a report was held back, posts the deferred re-check.
		pause();
		resume();
	}

	@Override
	public void addListener(StatusListener listener) {
		super.addListener(listener);
		for (int type : this.deviceStates.keySet()) {
			if (this.getCurrentType() == type) {
				// A new listener at once gets the current type's stored state, for example
				// onEvent(1, 3); if the current type has no entry, nothing is sent.
				listener.onEvent(this.deviceStates.get(type), type);
				break;
			}
		}
	}

	@Override
	public byte[] readBlock(int block) throws AKeyException {
		return keyDevice.readBlock(block);
	}

}
