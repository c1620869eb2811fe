package com.rennolio.itaxer.audiorecorder;

import android.content.Context;
import android.media.MediaRecorder;

import com.rennolio.itaxer.util.AppConfig;
import com.rennolio.itaxer.util.FileUtil;
import com.rennolio.itaxer.util.NetworkUtil;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-talk voice notes: records the microphone into an AMR file in the app's cache folder and hands the file to
 * the callback when the recording stops.
 */
public class AudioRecorder {

	private final AudioRecordCallback callback;
	private MediaRecorder recorder;
	private File file;
	private long startTime;

	/**
	 * The context is not kept; only the callback is.
	 */
	public AudioRecorder(Context context, AudioRecordCallback callback) {
		this.callback = callback;
	}

	public void start() throws IOException {
		// The folder is made on every start, so it need not exist beforehand.
		FileUtil.createDirectory(AppConfig.PATH);
		file = new File(AppConfig.PATH, "voice_" + NetworkUtil.generateId() + ".amr");
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// MediaRecorder requires this order: source, output format, encoder, file, prepare, start.
		// Any other order throws IllegalStateException.
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(file.getAbsolutePath());
		recorder.prepare();
		recorder.start();
		// Timed after start() returns, so the prepare delay is not counted in the duration.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Ends the recording; a cancelled one is deleted and reported as ("", -1).
	 */
	public void stop(boolean cancel) throws IOException {
		// A stop with no start before it, or a second stop, does nothing and calls no callback.
		if (recorder == null) {
			return;
		}
		// Measured before stop() runs. For example, a start at 10000 ms and a stop at 13500 give
		// 3500.
		int duration = (int) (System.currentTimeMillis() - startTime);
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// stopped too soon after start: nothing was recorded
			cancel = true;
		}
		// Released on both the normal and the cancelled path, so the microphone is always freed.
		recorder.release();
		recorder = null;
		if (cancel) {
			file.delete();
			callback.onRecordFinished("", -1);
		} else {
			callback.onRecordFinished(file.getAbsolutePath(), duration);
		}
	}

	public void startRecording() throws IOException {
		start();
	}

	public void stopRecording(boolean cancel) throws IOException {
		stop(cancel);
	}
}
