/*
 * Scans attached USB devices for a matching token interface on a background thread and posts state
 * reports to the main thread. The first scan always posts; later scans post only once a device is
 * found, and then the thread ends.
 */
package brivono.provider.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.os.Handler;

class PollThread extends Thread{
	final UsbMonitor monitor;
	PollThread(UsbMonitor monitor){
		this.monitor=monitor;
	}

	@Override
	public void run() {
		
		try {
			monitor.polling = true;
			boolean changed = true;
			// Poll until a token device is connected; state 1 means none found, 0 means found.
			for (;;) {
				monitor.deviceState = 1;
				for (UsbDevice device : monitor.usbManager.getDeviceList().values()) {
					UsbInterface intf =monitor.findAdbInterface(device);
					if (intf != null) {
						monitor.deviceState = intf == null ? 1 : 0;
						break;
					}
				}
				
				if (!changed && monitor.deviceState != 0) {
					// Check again in 1 second.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					// The Handler is bound to the main looper so the listener callback runs on the
					// UI thread.
					Handler handler = new Handler(monitor.context.getMainLooper());
					handler.post(new PollTask(this));
					if (monitor.deviceState == 0) {
						return;
					}
					changed = false;
				}
			}
		} finally {
			// Clearing the flag in finally lets startPolling launch a new loop once this one ends.
			monitor.polling = false;
		}
	
	}
}
