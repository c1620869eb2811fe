/*
 * Receives media-button intents. Play/pause, stop and headset-hook keys pass through unchanged;
 * for any other key it aborts the broadcast, so lower-priority receivers of an ordered broadcast
 * do not get it. The KeyEvent extra is read before the action is checked.
 */
package brivono.provider.comm.wireless;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

public class MediaButtonReceiver extends BroadcastReceiver {
	private static String TAG = "China_MBReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		KeyEvent event = (KeyEvent) intent
				.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		int keyCode = event.getKeyCode();
		Log.i(TAG, "keyCode = " + keyCode);
		if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
			// The listed keys are deliberately left alone; the empty branch lets the broadcast
			// continue.
			if ((KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE == keyCode)
					|| (KeyEvent.KEYCODE_MEDIA_STOP == keyCode)
					|| (KeyEvent.KEYCODE_HEADSETHOOK == keyCode)) {

			} else {
				abortBroadcast();
			}
		}
	}
}
