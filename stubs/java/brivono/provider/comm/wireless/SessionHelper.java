// Stand-in for the U-key vendor's audio transport (missing vendor class): one audio session (player + recorder).
package brivono.provider.comm.wireless;

import android.content.Context;

import brivono.provider.audio.CodecConfig;
import brivono.provider.sdk.io.AKeyException;

/** Sets up the player and the recorder for an audio key and runs the recorder on its own thread. */
public class SessionHelper {

	private static SessionHelper instance;
	private final Context context;
	private AudioPlayer player;
	private AudioRecorder recorder;
	private Thread recordThread;

	private SessionHelper(Context context) {
		this.context = context;
	}

	public static synchronized SessionHelper getInstance(Context context) {
		if (instance == null) {
			instance = new SessionHelper(context.getApplicationContext());
		}
		return instance;
	}

	public void attach(CodecConfig config, RecordListener listener) throws AKeyException {
		player = AudioPlayer.getInstance(context);
		player.setup(0, config);
		recorder = AudioRecorder.getInstance(context);
		recorder.startRecording(0, 0, listener);
	}

	public AudioRecorder getRecorder() {
		return recorder;
	}

	public AudioPlayer getPlayer() {
		return player;
	}

	public void start() {
		recordThread = new Thread(recorder);
		recordThread.start();
	}

	public void stop() {
		if (recorder != null) {
			recorder.stop();
		}
		recordThread = null;
	}
}
