package com.rennolio.itaxer.activity;

import com.rennolio.itaxer.util.AppConfig;
import com.rennolio.itaxer.util.FileUtil;

/**
 * Prepares, off the main thread, the folder where the chat keeps its pictures and recordings.
 */
class InitThread extends Thread {

	final EChatOnlineActivity activity;

	InitThread(EChatOnlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Creating the folder is file-system work, so it runs off the main thread while the chat
		// screen starts.
		FileUtil.createDirectory(AppConfig.PATH);
	}
}
