/*
 * Keeps the gesture-password preference in step with its switch. Turning the switch off clears
 * SET_FLAG. Turning it on opens SetGesturePwdActivity and sets the flag.
 */
package com.neusoft.tax.fragment.setting;

import android.content.Intent;

import com.neusoft.tax.custom.OnChangedListener;
import com.neusoft.tax.custom.WiperSwitch;
import com.neusoft.tax.gesture.SetGesturePwdActivity;

class GestureSwitchListener implements OnChangedListener {

	final SettingTab1_0Fragment fragment;
	
	GestureSwitchListener(SettingTab1_0Fragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onChanged(WiperSwitch wiperSwitch, boolean checkState) {
		if (!checkState) {
			fragment.gesturePrefs.edit().putBoolean("SET_FLAG", false).commit();
		} else {
			Intent intent = new Intent(fragment.getActivity(), SetGesturePwdActivity.class);
			fragment.startActivity(intent);
			// The flag is committed right after the activity starts, without waiting for any
			// result from it.
			fragment.gesturePrefs.edit().putBoolean("SET_FLAG", true).commit();
		}
	}

}
