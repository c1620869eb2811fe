/*
 * Base for dialogs that follow a key device's connection state. The constructor builds a
 * StateListener that onCreate registers with the device and onStop removes, so onStateChanged only
 * gets events between those calls. On state 1 the dialog clears finished and then either stops a
 * busy device or schedules a ConnectTimeoutTask after 400 ms. Any other state sets finished and
 * cancels that task. Messages are posted to the handler, which shows them in one shared
 * MessageDialog.
 */
package brivono.akey.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import brivono.akey.error.LocalizedAKeyException;
import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.io.AKeyException;
import brivono.provider.sdk.io.StatusListener;

public abstract class AKeyBaseDialog extends ProgressDialog2 {
	protected AKeyService device;
	/**
	 * One MessageDialog shared across all instances. ErrorDialogRunnable reuses it while it is
	 * showing and replaces it otherwise.
	 */
	static MessageDialog sharedDialog;
	StatusListener stateListener;
	/**
	 * Written under the handler lock. ConnectTimeoutTask reads it to decide whether to dismiss.
	 */
	boolean finished = false;
	private Runnable hideTask;

	public AKeyBaseDialog(Context context, AKeyService device) {

		super(context);
		this.stateListener = new StateListener(this);
		this.device = device;
	}

	protected void onStateChanged(int state) {

		if (state == 1) {
			synchronized (handler) {
				this.finished = false;
			}

			if (device.isBusy()) {
				device.stop();
			} else {
				this.hideTask = new ConnectTimeoutTask(this);
				// This is a 400 ms grace period: a later non-1 state sets finished and removes
				// this task before it fires.
				this.handler.postDelayed(hideTask, 400L);
			}
		} else {
			synchronized (handler) {
				this.finished = true;
			}

			// Stays null until the first state-1 event has scheduled a task.
			if (this.hideTask != null)
				handler.removeCallbacks(hideTask);
		}
	}

	protected void showMessage(String errorMsg) {

		showMessage(errorMsg, null);
	}

	protected void showMessage(String errorMsg,
			DialogInterface.OnDismissListener listener) {

		handler.post(new ErrorDialogRunnable(this, errorMsg));
	}

	protected void showError(AKeyException exception) {

		LocalizedAKeyException localizedException = new LocalizedAKeyException(
				exception);
		showMessage(localizedException.getMessage(), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.device.addListener(this.stateListener);
	}

	@Override
	protected void onStop() {

		this.device.removeListener(this.stateListener);
		super.onStop();
	}
}
