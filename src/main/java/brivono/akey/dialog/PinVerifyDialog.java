/*
 * Runs one PIN-checked request against the device. State 0 starts writing the HashParams request
 * through a PinProgressCallback. State 1 either stops a busy device or starts a 400 ms
 * ConnectTimeoutRunnable. Outcomes reach the caller through the ResultCallback from setCallback.
 * OK always reports ERROR_USER_CANCELLED. Cancel reports it only when the device is idle.
 */
package brivono.akey.dialog;

import android.content.Context;
import android.os.Bundle;

import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.HashParams;
import brivono.akey.resource.LocalizedStrings;

public class PinVerifyDialog extends AKeyBaseDialog {
	private HashParams request;
	private String keyName;
	private byte[] data;
	private String keyType;
	private Runnable connectTask;
	/**
	 * Holds the constructor context. PinRunnable and PinProgressCallback use it to create their
	 * dialogs.
	 */
	Context context2;
	boolean deviceConnected = false;
	boolean pinVerified = false;
	/**
	 * May be null. onConfirm and onCancel check it before calling.
	 */
	ResultCallback callback;
	ReverseDialog progressDialog;

	public PinVerifyDialog(Context context, AKeyService device,
			HashParams param, String keyName, byte[] data, String keyType) {

		super(context, device);
		this.context2 = context;
		this.request = param;
		this.keyName = keyName;
		this.data = data;
		this.keyType = keyType;
	}

	@Override
	protected void onStateChanged(int state) {

		// This override does not call super, so the base class's finished flag and hideTask go
		// unused here. Clearing the pending timeout means a reconnect inside the 400 ms window
		// keeps the dialog open.
		if (state == 0) {
			synchronized (this.handler) {
				this.deviceConnected = true;
			}
			if (this.connectTask != null) {
				this.handler.removeCallbacks(this.connectTask);
			}
			// Each state-0 event starts a new write with a fresh PinProgressCallback.
			this.device.startWrite(this.request, new PinProgressCallback(this));
		} else if (state == 1) {
			synchronized (this.handler) {
				this.deviceConnected = false;
			}
			if (this.device.isBusy()) {
				this.device.stop();
			} else {
				this.connectTask = new ConnectTimeoutRunnable(this);
				this.handler.postDelayed(this.connectTask, 400L);
			}
		}
	}

	public void setCallback(ResultCallback callback) {

		this.callback = callback;
	}

	@Override
	protected void onConfirm() {

		if (this.callback != null) {
			this.callback.onResult(AKeyException.ERROR_USER_CANCELLED, "cancle04");
		}
		dismiss();
		super.onConfirm();
	}

	@Override
	protected void onCancel() {

		// While the device is busy, Cancel only requests a stop and shows a waiting message. The
		// callback is not called and the dialog stays open.
		if (this.device.isBusy()) {
			this.setMessage(LocalizedStrings.getString("please_wait_cancel"));
			this.device.stop();
		} else {
			if (this.callback != null) {
				this.callback.onResult(AKeyException.ERROR_USER_CANCELLED, "cancle03");
			}
			this.dismiss();
		}
		super.onCancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setTitle(LocalizedStrings.getString("msg_title"));
		this.setButtonsVisible(false, false);
	}
}
