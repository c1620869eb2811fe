package com.rennolio.itaxer.util;

import android.os.Environment;

/**
 * Where the chat part keeps its files: the storage root and the folder for pictures and recordings.
 */
public class AppConfig {

	/**
	 * Read once when the class loads, so a later change of the storage root is not seen.
	 */
	public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static final String rootPath = ROOT_PATH;

	/** The folder (an absolute path) for scaled pictures, camera shots and voice recordings. */
	public static final String PATH = ROOT_PATH + "/itaxer/cache";
	public static final String cacheDir = PATH;
}
