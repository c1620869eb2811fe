package brivono.provider.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Reports attach and detach broadcasts of a token device to the monitor's StatusListener: 0 when a
 * matching device is attached, 1 when one is detached, after which polling starts again.
 */
class UsbMonitorReceiver extends BroadcastReceiver {
	final UsbMonitor monitor;

	UsbMonitorReceiver(UsbMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
		// Broadcasts without a device, or for a device findAdbInterface does not match, are
		// ignored.
		if (device == null || monitor.findAdbInterface(device) == null) {
			return;
		}
		if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
			// Set before the listener is called, so the listener sees the new state.
			monitor.deviceState = 0;
			monitor.callback.onEvent(0, 1);
		} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
			monitor.deviceState = 1;
			monitor.callback.onEvent(1, 1);
			// Polling resumes only after a detach.
			monitor.startPolling();
		}
	}
}
