/*
 * Hook for PinEditor: copyBytes maps each typed character (a clone by default), and process
 * receives the full PIN.
 */
package brivono.provider.sdk.input;

import android.view.View;

public abstract class PinProcessor {

	protected abstract void process(View editText, byte[] pin) throws Exception;

	protected byte[] copyBytes(byte... bs) {
		return bs.clone();
	}
}
