// Stand-in for the Baidu location SDK's cell engine (com.baidu.location.cell): keeps the serving cell's network type and signal.
package com.baidu.location.cell;

import android.content.Context;
import android.telephony.TelephonyManager;

public class LocationEngine {

	/** The serving cell: network type 'g' (GSM) or 'c' (CDMA), and its signal. */
	public static class CellInfo {
		public int networkType;
		public int signal;
	}

	private final TelephonyManager telephony;
	public CellInfo cellInfo;

	public LocationEngine(Context context) {
		telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** Reads the phone's network type again. */
	public void updateCellInfo() {
		if (cellInfo == null) {
			cellInfo = new CellInfo();
		}
		cellInfo.networkType = telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? 'c' : 'g';
	}
}
