/*
 * Status listener that passes each event code on to its dialog's onResult and drops the message
 * argument.
 */
package brivono.provider.dialog;

import brivono.provider.sdk.io.StatusListener;

class ProgressListenerAdapter implements StatusListener {

	final SdkDialog owner;

	ProgressListenerAdapter(final SdkDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int event, final int message) {
		owner.onResult(event);

	}}
