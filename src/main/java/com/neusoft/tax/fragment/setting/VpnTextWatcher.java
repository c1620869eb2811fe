/*
 * Watches a text field and, after each edit, persists its text as the VPN input; it also saves the
 * text as the direct-connection input, but only when neither the VPN nor the audio VPN is enabled.
 */
package com.neusoft.tax.fragment.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 触发VPN用户信息的储存
 */
class VpnTextWatcher implements TextWatcher{
	final SettingTab1_0Fragment fragment;
	
	VpnTextWatcher(SettingTab1_0Fragment settingNetFragment) {
		fragment=settingNetFragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		System.out.println(s.toString());
		System.out.println("VPN:"+fragment.utils.isVpnEnabled(fragment.getActivity()));
		System.out.println("AudioVPN:"+fragment.utils.isAudioVpnEnabled(fragment.getActivity()));
		// The VPN input is saved on every edit, whatever mode is active.
		fragment.utils.saveVpnInput(s.toString(),fragment.getActivity());
		if(!fragment.utils.isVpnEnabled(fragment.getActivity())&&!fragment.utils.isAudioVpnEnabled(fragment.getActivity())){
			System.out.println("yes");
			fragment.utils.saveDirectInput(s.toString(), fragment.getActivity());	
		}	
	}

	/**
	 * The before and on-change callbacks do nothing, because all work happens once the edit is
	 * complete.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
