// Stand-in for the U-key vendor's audio transport (missing vendor class): phone-call watcher and media-key registry.
package brivono.provider.comm.wireless;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Keeps the audio key's button callback and watches the phone's call state: a call takes the audio
 * path away from the key, so a ringing phone is broadcast as "com.brivono.akey.CALL_STATE_RINGING".
 */
public class ReaderRegistry {

	static MediaKeyCallback keyCallback;
	static int callState = TelephonyManager.CALL_STATE_IDLE;
	private static PhoneStateListener listener;

	public static void register(final Context context, MediaKeyCallback callback) {
		keyCallback = callback;
		if (listener != null) {
			return;
		}
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony == null) {
			return;
		}
		listener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				callState = state;
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					context.sendBroadcast(new Intent("com.brivono.akey.CALL_STATE_RINGING"));
				}
			}
		};
		try {
			telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
		} catch (SecurityException e) {
			listener = null;
		}
	}

	/** Called before each connection: a key press from an earlier session no longer counts. */
	public static void init() {
		if (keyCallback != null) {
			keyCallback.onKeyEvent(0);
		}
	}

	public static boolean isCalling() {
		return callState != TelephonyManager.CALL_STATE_IDLE;
	}
}
