/*
 * A single-method callback interface with a no-argument onDone.
 */
package com.rennolio.itaxer.ui;

public interface DoneCallback {
	void onDone();
}
