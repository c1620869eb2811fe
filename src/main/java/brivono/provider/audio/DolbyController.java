/*
 * Switches vendor sound effects through methods found by name on the runtime AudioManager class,
 * so a device without them is left untouched. disableDolby reads the current switch state into
 * dolbyState and turns the effect off only when it was on. enableBeats calls the first matching
 * setter with true and a fixed string. Every reflection error is printed and swallowed.
 */
package brivono.provider.audio;

import android.media.AudioManager;

import java.lang.reflect.Method;

/**
 * 用于处理杜比音效
 */
class DolbyController {
	private static int dolbyState;

	/**
	 * 关闭杜比音效
	 */
	static void disableDolby(AudioManager audioManager) {
		try {
			Method m = null;
			Method ms = null;
			Method[] ams = audioManager.getClass().getMethods();
			for (Method md : ams) {
				if (md.getName().equals(new String(new byte[] { 0x44, 0x6F,
						0x6C, 0x62, 0x79, 0x5F, 0x53, 0x65, 0x74, 0x45, 0x6E,
						0x61, 0x62, 0x6C, 0x65 }))) {
					// mDolbySetEnable
					m = md;
				} else if (md.getName().equals(
						new String(new byte[] { 0x67, 0x65, 0x74, 0x44, 0x6F,
								0x6C, 0x62, 0x79, 0x53, 0x77, 0x69, 0x74, 0x63,
								0x68, 0x53, 0x74, 0x61, 0x74, 0x65 }))) {
					// DolbySwitchState
					ms = md;
				}
			}

			if (ms != null) {
				// When the state getter is missing, dolbyState keeps its earlier value, so an
				// earlier reading of 1 still leads to the disable call.
				dolbyState = (Boolean) ms.invoke(audioManager) ? 1 : 0;
			}

			if (dolbyState == 1 && m != null) {
				m.invoke(audioManager, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 使用beats音频
	 */
	static void enableBeats(AudioManager amanager) {
		try {
		Method[] ams = amanager.getClass().getMethods();
		Method setBeatstate = null;
		for (Method m : ams) {
			if (m.getName().equals(new String(new byte[] { 0x73, 0x65, 0x74,
					0x42, 0x65, 0x61, 0x74, 0x73, 0x53, 0x74, 0x61, 0x74, 0x65 }))) { 
				setBeatstate = m;
				// The loop stops at the first name match; the else branch only resets the field
				// for methods that come before that match.
				break;
			} else {
				setBeatstate = null;
			}
		}
		if (setBeatstate != null) {
			setBeatstate.invoke(amanager, true, 
					(Object) new String(new byte[] { 0x61, 0x61 }));
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
