/*
 * Saves two system audio parameters, switches each to its other value through AudioManager, and
 * puts them back later. enableParams reads each parameter and flips it only when the reply equals
 * one exact expected string, keeping that reply; any other reply clears the saved field.
 * restoreParams then writes back only the saved replies, so it has an effect only after
 * enableParams and skips any parameter that was left unchanged.
 */
package brivono.provider.audio;

import android.media.AudioManager;

/**
 * 保存和管理系统设置音频参数
 */
class AudioParamsManager {
	/**被修改前的音频参数，用于恢复；未修改时为null*/
	private static String caPlusParams;
	/**
	 * Follows the same rule as caPlusParams, for the second parameter.
	 */
	private static String dnParams;

	static void restoreParams(AudioManager audioManager) {
		try {
			if (caPlusParams != null)
				audioManager.setParameters(caPlusParams);
			if(dnParams != null)
				audioManager.setParameters(dnParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void enableParams(AudioManager audioManager){
		try {
			// The saved reply also serves as the restore command, because restoreParams passes it
			// unchanged to setParameters.
			caPlusParams = audioManager.getParameters(new String(new byte[] {
					0x63, 0x61, 0x5f, 0x70, 0x6c, 0x75, 0x73, 0x5f, 0x73, 0x74,
					0x61, 0x74, 0x65 }));
			if (caPlusParams != null) {
				if (caPlusParams.equals(new String(new byte[] { 0x63, 0x61,
						0x5f, 0x70, 0x6c, 0x75, 0x73, 0x5f, 0x73, 0x74, 0x61,
						0x74, 0x65, 0x3d, 0x30 }))) {
					audioManager.setParameters(new String(new byte[] { 0x63,
							0x61, 0x5f, 0x70, 0x6c, 0x75, 0x73, 0x5f, 0x73,
							0x74, 0x61, 0x74, 0x65, 0x3d, 0x31 }));
				} else {
					// Any other reply, including an already-switched value, is dropped so that
					// restoreParams leaves this parameter alone.
					caPlusParams = null;
				}
			}

			dnParams = audioManager.getParameters(new String(new byte[] { 0x64,
					0x6e, 0x5f, 0x73, 0x74, 0x61, 0x74, 0x65 }));
			if (dnParams != null) {
				if (dnParams.equals(new String(new byte[] { 0x64, 0x6e, 0x5f,
						0x73, 0x74, 0x61, 0x74, 0x65, 0x3d, 0x31 }))) {
					audioManager.setParameters(new String(new byte[] { 0x64,
							0x6e, 0x5f, 0x73, 0x74, 0x61, 0x74, 0x65, 0x3d,
							0x30 }));
				} else {
					dnParams = null;
				}
			}
		} catch (Exception e) {
			// Failures are only printed; an exception on the first parameter also skips the
			// second.
			e.printStackTrace();
		}
	
	}
}
