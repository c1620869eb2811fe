/*
 * Reports serial data on the handler thread. If the dialog has a callback, the callback gets code
 * 0 and the text. Otherwise the text is shown as the dialog's message. Null data becomes the
 * localized "unknow" string in both cases.
 */
package brivono.akey.dialog;

import brivono.akey.resource.LocalizedStrings;

class DataReporter implements Runnable {
	final SnCallback owner;
	private final byte[] data;

	DataReporter(SnCallback owner, byte[] data) {

		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		if (owner.dialog.callback != null) {
			String sn = data != null ? (new String(data)) : LocalizedStrings.getString("unknow");
			owner.dialog.callback.onResult(0, sn);
		} else {
			owner.dialog.setMessage(data != null ? new String(data) : LocalizedStrings.getString("unknow"));
		}
	}
}
