package com.rennolio.itaxer.audiorecorder;

/**
 * Told when a recording ends: the file's path and its length in milliseconds, or ("", -1) when it was cancelled.
 */
public interface AudioRecordCallback {
	/**
	 * duration runs from start to stop in milliseconds, e.g. 3200 for a 3.2-second note.
	 */
	void onRecordFinished(String path, int duration);
}
