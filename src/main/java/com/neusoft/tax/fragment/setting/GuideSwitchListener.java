/*
 * Saves the guide switch position as the boolean GUIDE_SET_FLAG in the fragment's guidePrefs, true
 * when checked and false when not, using commit so each change is written synchronously.
 */
package com.neusoft.tax.fragment.setting;

import com.neusoft.tax.custom.OnChangedListener;
import com.neusoft.tax.custom.WiperSwitch;

class GuideSwitchListener implements OnChangedListener {
	final SettingTab1_0Fragment fragment;
	
	GuideSwitchListener(SettingTab1_0Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onChanged(WiperSwitch wiperSwitch, boolean checkState) {
		if(!checkState){
			fragment.guidePrefs.edit().putBoolean("GUIDE_SET_FLAG", false).commit();
		}else{
			fragment.guidePrefs.edit().putBoolean("GUIDE_SET_FLAG", true).commit();
		}
	}

}
