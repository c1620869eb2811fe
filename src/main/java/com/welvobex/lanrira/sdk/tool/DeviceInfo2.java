/*
 * Reads two device identifiers, the Wi-Fi MAC address and the telephony device ID. Each falls back
 * to a fixed placeholder, so neither method returns null. Any exception during a lookup is
 * swallowed.
 */
package com.welvobex.lanrira.sdk.tool;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class DeviceInfo2 {
	 
	/**
     * 读取设备信息MAC
     * 
     * @param context
     * 
     * @return
     */
    public String getMacAddress(Context context) {
        String result = null;
        try {
            // 获取wifi管理器
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // 获取wifi连接信息
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // A MAC such as aa:bb:cc:dd:ee:ff comes back as aa-bb-cc-dd-ee-ff. A null address
                // throws inside the try and falls through to the placeholder.
                result = wifiInfo.getMacAddress().replace(":", "-");
            }
        } catch (Exception e) {
        }
        if (result == null) {
            result = "00-00-00-00-00-00";
        }
        return result;
    }
    /**
     * 读取设备信息IMEI
     * 
     * @param context
     * 
     * @return
     */
    public String getDeviceId2(Context context) {
        // This stays empty if the lookup throws. Only a null device ID gets the fifteen-zero
        // placeholder.
        String result = "";
        try {
            // 获取电话管理器
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // 获取设备IMEI
            result = tm.getDeviceId();
        } catch (Exception e) {
        }
        if (result == null) {
            result = "000000000000000";
        }

        return result;

    }
}
