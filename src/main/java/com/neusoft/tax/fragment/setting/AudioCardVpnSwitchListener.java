/*
 * Reacts to the audio-card VPN switch. Turning it off clears the stored flag, stops whichever of
 * the fragment's two VPN objects exist and restores the default server URL. Turning it on requires
 * two non-empty fields and the other VPN to be off, then creates a client and starts device
 * initialization, which reports through the fragment's downloadHandler.
 */
package com.neusoft.tax.fragment.setting;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.custom.OnChangedListener;
import com.neusoft.tax.custom.WiperSwitch;

class AudioCardVpnSwitchListener implements OnChangedListener {
	final SettingTab1_0Fragment fragment;
	
	AudioCardVpnSwitchListener(SettingTab1_0Fragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onChanged(WiperSwitch wiperSwitch, boolean checkState) {
		if (!checkState) {
			fragment.utils.setAudioVpnEnabled(false, fragment.getActivity());
			// Each object is checked separately because either may not have been created yet.
			if (fragment.vpnClient != null) {
				System.out.println("mProxyProc关闭");
				fragment.vpnClient.stop();
			}
			if (fragment.vpnService != null && fragment.vpnTool != null) {
				System.out.println("mVpnSdk关闭");
				fragment.vpnService.logout(fragment.downloadHandler, 12, 13, fragment.vpnTool);
			}
			fragment.utils.setServerUrl(fragment.utils.getDefaultServerUrl(fragment.getActivity()),
					fragment.getActivity());
		} else {
			if (!"".equals(fragment.taxCodeEdit.getText().toString())
					&& !"".equals(fragment.addressEdit.getText().toString())) {
				// The two VPN modes are kept exclusive: enabling this one is refused while the
				// other VPN is still marked enabled.
				if (fragment.utils.isVpnEnabled(fragment.getActivity())) {
					AppUtils.showMessage(fragment.getActivity(), "开启音频卡VPN服务前请将VPN服务器关闭");
				} else {
					fragment.updateDialog = fragment.utils.showProgressDialog(
							fragment.getActivity(), "",
							fragment.getResources().getString(R.string.prompt_message));
					// A new client replaces any earlier one each time the switch turns on; storing
					// it on the fragment lets the off branch log it out.
					fragment.vpnService = new com.welvobex.lanrira.sdk.VpnClient(fragment.getActivity());
					fragment.vpnService.initDevice(fragment.downloadHandler, 0, 1);
				}
			} else {
				AppUtils.showMessage(fragment.getActivity(),
						"音频VPN开启时以下信息不可以为空：\n音频卡VPN服务器IP\nVPN服务器端口");
				// The fragment's autoUpdateSwitch is unchecked and the flag cleared so neither the
				// switch nor the preference shows this VPN as on.
				fragment.autoUpdateSwitch.setChecked(false);
				fragment.utils.setAudioVpnEnabled(false, fragment.getActivity());
			}
		}

	}
}
