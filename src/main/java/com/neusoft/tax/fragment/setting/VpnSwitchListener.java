/*
 * Reacts to the VPN switch. Turning it off clears the stored flag, stops the VPN and restores the
 * default server URL. Turning it on requires three non-empty fields and the audio-card VPN to be
 * off, then registers the fragment's versionHandler and starts the VPN with the saved IP, port and
 * password.
 */
package com.neusoft.tax.fragment.setting;

import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.custom.OnChangedListener;
import com.neusoft.tax.custom.WiperSwitch;

class VpnSwitchListener implements OnChangedListener {
	
	final SettingTab1_0Fragment fragment;
	
	VpnSwitchListener(SettingTab1_0Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onChanged(WiperSwitch wiperSwitch, boolean checkState) {
		if (!checkState) {
			fragment.utils.setVpnEnabled(false,fragment.getActivity());
			fragment.utils.stopVpn();
			fragment.utils.setServerUrl(fragment.utils.getDefaultServerUrl(fragment.getActivity()),
					fragment.getActivity());
		} else {
			if(!"".equals(fragment.emailEdit.getText().toString())&&!"".equals(fragment.mobileEdit.getText().toString())&&!"".equals(fragment.bankCardEdit.getText().toString())){
				// Mirrors the audio-card listener so that the two VPN modes are never enabled
				// together from these switches.
				if(fragment.utils.isAudioVpnEnabled(fragment.getActivity())){
					AppUtils.showMessage(fragment.getActivity(), "开启VPN服务前请将音频卡VPN服务器关闭");
				}else{
					fragment.utils.setVpnHandler(fragment.getActivity(),fragment.versionHandler);
					// parseInt turns a saved port such as "8080" into 8080 and throws
					// NumberFormatException for non-numeric text.
					fragment.utils.startVpn(fragment.utils.getVpnServerIp(fragment.getActivity()), Integer.parseInt(fragment.utils.getVpnServerPort(fragment.getActivity())), "", fragment.utils.getVpnPassword(fragment.getActivity()));
				}
			}else{
				AppUtils.showMessage(fragment.getActivity(), "VPN开启时以下信息不可以为空：\nVPN服务器IP\nVPN服务器端口\nVPNIPV6访问地址");
				// Unchecking pushSwitch and clearing the flag keeps the switch and the preference
				// from showing the VPN as on.
				fragment.pushSwitch.setChecked(false);
				fragment.utils.setVpnEnabled(false,fragment.getActivity());
			}
		}
	}
}
