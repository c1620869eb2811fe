/*
 * Watches for a token device and reports whether one is present to a StatusListener. start3 gets
 * the USB service, registers UsbMonitorReceiver for attach and detach broadcasts and launches a
 * PollThread, which updates deviceState and polling and posts the callbacks.
 */
package brivono.provider.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import brivono.provider.sdk.io.StatusListener;

public class UsbMonitor {
	UsbManager usbManager;
	Context context;
	int deviceState;
	boolean polling;
	BroadcastReceiver receiver = new UsbMonitorReceiver(this);
	StatusListener callback;
	public UsbMonitor(StatusListener callback) {
		this.callback = callback;
	}

	/**
	 * Returns the first HID or mass-storage interface of a device whose vendor id is 0x1780, or
	 * null for any other vendor or when no interface has those classes.
	 */
	UsbInterface findAdbInterface(UsbDevice device) {
		int count = device.getInterfaceCount();
		int vendorId = device.getVendorId();

		if (vendorId==0x1780) {
			for (int i = 0; i < count; i++) {
				UsbInterface intf = device.getInterface(i);
				if (intf!=null&&(intf.getInterfaceClass()==UsbConstants.USB_CLASS_HID
						||intf.getInterfaceClass()==UsbConstants.USB_CLASS_MASS_STORAGE)) {
					return intf;
				}
			}
		}
		return null;
	}

	/**
	 * Starts a new poll loop only when the polling flag shows no earlier loop is still running.
	 */
	final void startPolling() {
		if (!polling) {
			PollThread pollThread = new PollThread(this);
			pollThread.start();
		}
	}
	public void start3(Context context) {
		this.context = context;

		if (Build.VERSION.SDK_INT > 12) { // only on API levels above 12
			Object object = this.context.getSystemService(Context.USB_SERVICE);
			if (object!=null) {
				usbManager = (UsbManager) object;
				IntentFilter filter = new IntentFilter();
				filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
				filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
				context.getApplicationContext().registerReceiver(receiver, filter);
				startPolling();
			}
		}
	}



}
