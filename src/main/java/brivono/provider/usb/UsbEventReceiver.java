/*
 * Handles USB broadcasts for a UsbTokenProvider: the permission result, device attach and device
 * detach. A granted permission connects the device named in the intent before waking the thread
 * waiting in connect(), and a refusal only wakes it. Both paths set permissionHandled under
 * owner.lock, so a result that arrives before the wait is not lost.
 */
package brivono.provider.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

class UsbEventReceiver extends BroadcastReceiver{
	final UsbTokenProvider owner;
	UsbEventReceiver(UsbTokenProvider owner) {
		this.owner = owner;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        // This action string must match the one the provider registers and puts in its permission
        // PendingIntent.
        if ("com.android.example.USB_PERMISSION".equals(action)) {
            // Waiters on owner.lock are woken whether permission is granted or refused; on grant
            // they are woken once the connection attempt has finished, whether or not it succeeded.
            synchronized (this) {
                boolean permission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                //一旦有用户授权，则立即初始化device。
                if (permission) {
                    UsbDevice dev = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // If the device has no matching interface, intf is null and connectDevice only
                    // closes any old connection and returns false.
                    UsbInterface intf =owner.findAdbInterface(dev);
					owner.connectDevice(dev, intf);
					// 初始化结束后（无论成功与否），唤醒线程
					synchronized (owner.lock) {
						try {
							owner.permissionHandled = true;
							owner.lock.notify();
						} catch (Exception e) {
						}
					}
				} else {
					//如果用户拒绝授权，也唤醒线程
					synchronized (owner.lock) {
						try {
							owner.permissionHandled = true;
							owner.lock.notify();
						} catch (Exception e) {
						}
					}
				}
			}
		}
		else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
			UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
			UsbInterface intf = owner.findAdbInterface(device);
			// Devices from another vendor or without a HID or mass-storage interface are ignored.
			if (intf != null) {
				owner.log("Found adb interface " + intf);
				owner.connectDevice(device, intf);
			}
		}
		else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
			UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
			String name = device.getDeviceName();
			if (owner.device != null && owner.device.equals(name)) {
				owner.log("adb interface removed");
	            owner.connectDevice(null, null);
	        }
	    }
	}		
}
