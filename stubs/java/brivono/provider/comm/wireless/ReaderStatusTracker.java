// Stand-in for the U-key vendor's audio transport (missing vendor class): headset-socket watcher.
package brivono.provider.comm.wireless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import brivono.provider.sdk.io.StatusListener;

/**
 * Watches the headset socket, where the audio key is plugged in: reports onEvent(0, 2) when it is
 * plugged and onEvent(1, 2) when it is pulled. getCount() is 0 while plugged, 1 while not.
 */
public class ReaderStatusTracker extends BroadcastReceiver {

	private final StatusListener listener;
	private int state = 1;

	public ReaderStatusTracker(StatusListener listener) {
		this.listener = listener;
	}

	public void start(Context context) {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		state = audio != null && audio.isWiredHeadsetOn() ? 0 : 1;
		context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		state = intent.getIntExtra("state", 0) == 1 ? 0 : 1;
		listener.onEvent(state, 2);
	}

	public int getCount() {
		return state;
	}
}
