/*
 * Holds one process-wide AudioTrack for streaming 16-bit mono playback on the music stream.
 * getInstance() stores the Context and returns the shared instance. setup() stores the CodecConfig
 * and calls init(), which rebuilds the track and looks up AudioManager through that Context, so
 * getInstance() must come first. pause() and resume() only change the paused flag under lock, and
 * resume() also notifies one thread waiting on lock, if there is one.
 */
package brivono.provider.comm.wireless;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import brivono.provider.audio.CodecConfig;
import brivono.provider.sdk.io.AKeyException;

public class AudioPlayer {
	private static Context context;
	private boolean paused;
	Object lock = new Object();
	private int sampleRate = 44100;
	private CodecConfig callback;
	private AudioManager audioManager;
	private AudioTrack track;
	private int bufferSize;

	private static AudioPlayer instance = new AudioPlayer();
	/**
	 * Probes a list that contains only 44100. It returns the first rate whose minimum buffer size
	 * is positive and leaves that size in bufferSize; otherwise it returns 0.
	 */
	private int findSampleRate(int channel, int format) {
		int[] sampleRates = new int[] { 44100 };
		for (int rate : sampleRates) {
			bufferSize = AudioTrack.getMinBufferSize(rate, channel, format);
			if (bufferSize > 0) {
				return rate;
			}
		}
		return 0;
	}
	protected synchronized static AudioPlayer getInstance(Context context) {
		AudioPlayer.context = context;
		return instance;
	}
	public int getSampleRate() {
		return sampleRate;
	}
	public void init(int paramSampleRate, int channel, int format) throws AKeyException {
		// A rate of 0 asks findSampleRate for a working rate before the track is built.
		if (paramSampleRate == 0) {
			paramSampleRate = findSampleRate(channel, format);
		}
		sampleRate = paramSampleRate;
		// An earlier track is released before a new one is created; an exception from release is
		// ignored.
		if (track != null) {
			try {
				track.release();
			} catch (Exception e) {
			}
		}
		if (channel == 0) {
			channel = AudioFormat.CHANNEL_OUT_MONO;
		}
		if (format == 0) {
			format = AudioFormat.ENCODING_PCM_16BIT;
		}
		try {
			bufferSize = AudioTrack.getMinBufferSize(
					paramSampleRate,
					channel,
					format);
			track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channel, format, bufferSize, AudioTrack.MODE_STREAM);
			audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		} catch (Exception e) {
			// A failure while creating the track or getting the audio service is reported as
			// ERROR_SYSTEM_INTERNAL.
			throw new AKeyException(AKeyException.ERROR_SYSTEM_INTERNAL);
		}
	}
	public void setup(int sampleRate, CodecConfig callback) throws AKeyException {
		this.callback = callback;
		init(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
	}
	public void pause() {
		synchronized (lock) {
            paused = true;
        }
	}
	public void resume() {
		synchronized (lock){
			paused =false;
			lock.notify();
		}
	}
}
