/*
 * Turns a finished audio recording into message 20 on the chat activity's handler, after storing
 * the file path in the activity's content field.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;

import com.rennolio.itaxer.audiorecorder.AudioRecordCallback;

class AudioRecordListener implements AudioRecordCallback {
	final EChatOnlineActivity activity;

	AudioRecordListener(EChatOnlineActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onRecordFinished(String path, int duration) {
		// The recording is skipped only when the path is empty and the duration is -1 together.
		if (!"".equals(path) || duration != -1) {
			activity.content = path;
			Message msg = new Message();
			// 录音完成
			msg.what = 20;
			if (duration < 1000) {
				duration = 1000;
			}
			// Durations below 1000 ms are raised to 1000 first, then rounded up to whole seconds:
			// 1500 ms is sent as "2", and 300 ms as "1".
			double seconds = duration / 1000.0;
			int perSecond = (int) Math.ceil(seconds);
			msg.obj = String.valueOf(perSecond);
			activity.handler.sendMessage(msg);
		}

	}
}
