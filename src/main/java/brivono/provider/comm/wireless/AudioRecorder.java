/*
 * Captures microphone audio as 16-bit PCM and passes it to a RecordListener on a dedicated thread.
 * getInstance() creates one shared recorder and checks the record permission only when it first
 * creates it. startRecording() configures an AudioRecord, either by probing rates or with the
 * caller's rate, then starts it and requires a first read to return data. run() must then execute
 * on its own thread. It reads into the shared buffer until stop() clears running, hands each chunk
 * to the listener unless paused, and finally stops and releases the AudioRecord and calls
 * onStop().
 */
package brivono.provider.comm.wireless;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import brivono.provider.sdk.io.AKeyException;
import brivono.provider.util.Logger2;

public class AudioRecorder implements Runnable {
	private static final String TAG = AudioRecorder.class.getSimpleName();
	public static final String[] PERMISSIONS = new String[]{"android.permission.RECORD_AUDIO",};
	/**
	 * start() walks this list from the end, so it tries 48000 first, then 44100, 16000 and 8000.
	 */
	private static final int[] SAMPLE_RATES = new int[]{8000, 16000, 44100, 48000};
	private static AudioRecorder instance;
	private static Context context;
	private RecordListener callback;
	int bufferSize;
	private byte[] buffer;
	private AudioRecord audioRecord;
	private int sampleRate = 48000;
	static int channelConfig = AudioFormat.CHANNEL_IN_MONO;
	static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private boolean paused = false;
	private boolean running;
	/**
	 * Fails with ERROR_RECORD_PERMISSION if RECORD_AUDIO is not granted to this process.
	 */
	private AudioRecorder(Context context) throws AKeyException
	{
		AudioRecorder.context = context;
		for(String string : PERMISSIONS)
		{
			if(AudioRecorder.context.checkPermission(string, Process.myPid(), Process.myUid()) == -1)
			throw new AKeyException(AKeyException.ERROR_RECORD_PERMISSION);
		}
	}
	protected synchronized static AudioRecorder getInstance(Context context) throws AKeyException {
		AudioRecorder.context = context;
		// Only the first call constructs the recorder and checks permissions; later calls just
		// replace the static Context.
		if (instance == null) {
			instance = new AudioRecorder(context);
		}
		return instance;
	}
	protected final void start() throws AKeyException {
		// The first rate that configures without an exception wins and stays in sampleRate. If all
		// four fail, ERROR_SYSTEM_INTERNAL is thrown.
		for (int index = SAMPLE_RATES.length - 1; index >= 0; index--) {
			sampleRate = SAMPLE_RATES[index];
			try {
				int rate = sampleRate;
				channelConfig = AudioFormat.CHANNEL_IN_MONO;
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
				configure(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
				return;
			} catch (Exception e) {
			}
		}
		throw new AKeyException(AKeyException.ERROR_SYSTEM_INTERNAL);
	}
	protected final void configure(int sampleRate, int channels, int format) throws AKeyException {
		try {
			channelConfig = channels;
			bufferSize = AudioRecord.getMinBufferSize(sampleRate, channels, format);
			// A negative minimum size means the platform rejects this rate, channel and format
			// combination.
			if (bufferSize < 0) {
				throw new AKeyException(AKeyException.ERROR_SYSTEM_INTERNAL);
			}
			// grow the buffer until it holds at least 50 ms of 16-bit samples
			while (bufferSize < sampleRate * 2 * (50 / 1000d)) {
			// The size doubles rather than growing by a fixed step. At 48000 Hz the target is
			// 48000*2*0.05 = 4800 bytes, so a minimum of 3840 becomes 7680.
			bufferSize += bufferSize;
			}
			this.sampleRate = sampleRate;
			channelConfig = channels;
			audioFormat = format;
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channels, format, bufferSize);
			// The read buffer matches the final bufferSize, and run() fills it completely on each
			// read.
			buffer = new byte[bufferSize];
		} catch (Exception e) {
			throw new AKeyException(AKeyException.ERROR_SYSTEM_INTERNAL);
		}
	}
	public void startRecording(int sampleRate, int channelConfig, RecordListener callback) throws AKeyException {
		this.callback = callback;
		if (sampleRate == 0) {
			start();
		} else {
			this.channelConfig = channelConfig;
			// Before reconfiguring with an explicit rate, the previous AudioRecord is released.
			if (audioRecord != null) {
				audioRecord.release();
			}
			configure(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
		}
		try {
			// One read right after starting confirms the microphone delivers data. Any failure
			// becomes ERROR_RECORDER_INIT.
			audioRecord.startRecording();
			int bytes = audioRecord.read(buffer, 0, buffer.length);
			if (bytes < 1) {
				throw new AKeyException(AKeyException.ERROR_RECORDER_INIT);
			}
		} catch (Exception e) {
			throw new AKeyException(AKeyException.ERROR_RECORDER_INIT);
		}
	}

	public int getSampleRate() {
		return sampleRate;
	}
	
	public void stop() {
		running = false;
	}
	protected void pause() {
		paused = true;
	}
	protected void resume() {
		paused = false;
	}
	@Override
	public void run() {
		// Raises the calling thread to audio-urgent priority, which is why run() belongs on its
		// own thread.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		Logger2.error(TAG,"AKeyRecord Start ");
		running = true;
		paused = false;
		try {
			while (running) {
				int bytes = audioRecord.read(buffer, 0, bufferSize);
				// While paused, data is still read and then discarded, so the recorder keeps
				// draining.
				if (paused == false) {
					try {
						callback.onRecordData(buffer, bytes);
					} catch (AKeyException e) {
						// A listener failure on one chunk is printed, and the loop keeps running.
						e.printStackTrace();
					}
				}
			}
		} finally {
			// The AudioRecord is released even if the loop throws. Each startRecording path
			// creates a new one before the next run.
			try {
				audioRecord.stop();
				audioRecord.release();
			} catch (Exception e) {
			}

			if (callback != null) {
				callback.onStop();
			}
		}
		Logger2.error(TAG,"AKeyRecord Stop ");
	}
}
