/*
 * BaseDialog tied to an AKeyService controller; controller events reach the abstract onResult
 * through a ProgressListenerAdapter.
 */
package brivono.provider.dialog;

import android.content.Context;
import android.os.Bundle;

import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.io.StatusListener;

/**
 * Subscribes to controller events only from onStart until onStop.
 */
public abstract class SdkDialog extends BaseDialog {

	protected AKeyService controller;

	/**
	 * Initialized only after BaseDialog's constructor returns, so it is null while buildLayout and
	 * its hooks run.
	 */
	StatusListener progressListener = new ProgressListenerAdapter(this);

	protected abstract void onResult(int code);

	public SdkDialog(final Context context, final AKeyService controller) {
		super(context);
		this.controller = controller;
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// controller must be non-null by the time the dialog starts, or this call throws.
		controller.addListener(progressListener);
	}

	@Override
	protected void onStop() {
		controller.removeListener(progressListener);
		super.onStop();
	}
}
