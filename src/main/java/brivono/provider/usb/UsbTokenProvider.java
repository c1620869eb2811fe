/*
 * Gives the comm layer access to a USB token: it finds a device by vendor id and interface class,
 * asks the user for permission, and opens and claims the interface. connect() requests permission
 * and blocks on lock until the UsbEventReceiver registered in the constructor sets
 * permissionHandled and notifies. Status reports come from a UsbMonitor started on the first
 * addListener call.
 */
package brivono.provider.usb;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import brivono.provider.comm.AbstractJComm;
import brivono.provider.comm.UnsupportedCommTypeException;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.StatusListener;
import brivono.provider.sdk.ionative.AKeyError;

@SuppressLint("NewApi") 
public class UsbTokenProvider extends AbstractJComm{
	private UsbManager usbManager;
	private Context context;
	UsbDevice device ;
	private UsbDeviceConnection connection;
	private UsbInterface usbInterface;
	/**
	 * Monitor shared with UsbEventReceiver; permissionHandled is read and written only while
	 * holding it.
	 */
	Object lock = new Object();
	/** Set by UsbEventReceiver once it has handled the permission result that connect() waits for. */
	boolean permissionHandled = false;
	boolean searching = false;
	BroadcastReceiver receiver = new UsbEventReceiver(this);

	/**
	 * Throws UnsupportedCommTypeException when the platform returns no USB service; otherwise
	 * registers the receiver on the application context for the permission, attach and detach
	 * actions.
	 */
	public UsbTokenProvider(Context context) throws UnsupportedCommTypeException {
		this.context = context;
		Object object = this.context.getSystemService(Context.USB_SERVICE);
		if (object!=null) {
			usbManager = (UsbManager) object;
		}else{			
			throw new UnsupportedCommTypeException();
		}
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.example.USB_PERMISSION");
		filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		context.getApplicationContext().registerReceiver(receiver, filter);
	}
	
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
	 * The old interface is released and the old connection closed before anything else, so null
	 * for either argument just disconnects and returns false. On success device, connection and
	 * usbInterface are set together; if the claim fails, the new connection is closed and the
	 * fields stay null.
	 */
	final boolean connectDevice(UsbDevice device, UsbInterface i) {
		// close any existing connection first
		if (connection != null) {
			if (usbInterface != null) {
				connection.releaseInterface(usbInterface);
				usbInterface = null;
			}
			connection.close();
			this.device = null;
			connection = null;
		}
		if (device == null || i == null) {
			return false;
		}
		UsbDeviceConnection connection = usbManager.openDevice(device);
		if (connection != null) {
			log("open succeeded");
			// force=true lets the claim detach a kernel driver already bound to the interface.
			if (connection.claimInterface(i, true)) {
				log("claim interface succeeded");
				this.device = device;
				this.connection = connection;
				this.usbInterface = i;
				return true;
			} else {
				log("claim interface failed");
				connection.close();
			}
		} else {
			log("open failed");
		}
		return false;
	}
	
	public void log(String status){
		Log.i("___usb", status);
	}

	@Override
	public void addListener(StatusListener listener) {
		// Only the first listener starts a monitor; later ones are ignored, and removeListener
		// does nothing.
		if (!monitorStarted) {
			monitorStarted = true;
			new UsbMonitor(listener).start3(context);
		}
	}
	
	boolean monitorStarted = false;

	@Override
	public void removeListener(StatusListener listener) {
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

	@Override
	public void resume() {
		if (connection!=null) {
			connection.close();
		}
	}
	
	@Override
	public int getLength() {
		return 0;
	}
	
	@Override
	public void connect() throws AKeyException {
		log("init 1");
		searching = false;
		// Resetting the flag before the request keeps a result from an earlier call from ending
		// this wait early.
		synchronized (lock) {
			permissionHandled = false;
		}
		PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
		UsbInterface usbIntf=null;
		// Only the first matching device gets a permission request.
		for (UsbDevice device : usbManager.getDeviceList().values()) {
			usbIntf = findAdbInterface(device);
			if (usbIntf!=null) {
				usbManager.requestPermission(device, permissionIntent);
				break;
			}
		}
		
		if (usbIntf==null) {
			log("AKEY_RV_TOKEN_NOT_FOUND_DEVICE");
			throw new AKeyException(AKeyException.ERROR_DEVICE_NOT_FOUND);
		}
		
		// wait until the permission broadcast has been handled
		if (device==null||usbManager.hasPermission(device)){
			synchronized (lock) {
				try {
					// The result may have come before this wait, so the flag, not the notify, decides.
					while (!permissionHandled) {
						lock.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached whether permission was granted, refused or the wait was interrupted.
		super.connect();
			
		log("init 2");

	}
	/**
	 * Returns 4 bytes with the first three 0 and the last 2 when native_checkDevice(deviceHandle)
	 * is true, else 1; an AKeyError is rethrown as an AKeyException with the same code.
	 */
	@Override
	public byte[] receive() throws AKeyException {
		try {
			byte[] status = new byte[4];
			if (native_checkDevice(deviceHandle)) {
				status[3] = 2;
			}else{
				status[3] = 1;
			}
			return status;
		} catch (AKeyError e) {
			throw new AKeyException(e.getErrorCode());
		}
	}
}
