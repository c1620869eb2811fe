// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): no device positioning; each start()
// delivers one fix, later on the main thread, taken from the app's "setting" preferences (locLatitude,
// locLongitude, locCity); without them the fix fails (type 62).
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Each call posts a single fix, whereas the Baidu SDK can keep delivering fixes at the
	 * option's scan span; this stub ignores the scan span, timeout, mode and GPS setting.
	 */
	public void start() {
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					BDLocation location = locate();
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private BDLocation locate() {
		SharedPreferences settings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		String latitude = settings.getString("locLatitude", "");
		String longitude = settings.getString("locLongitude", "");
		try {
			return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(latitude),
					Double.parseDouble(longitude), option.needAddress ? settings.getString("locCity", null) : null);
		} catch (NumberFormatException e) {
			return new BDLocation(BDLocation.TypeCriteriaException, 4.9E-324, 4.9E-324, null);
		}
	}
}
