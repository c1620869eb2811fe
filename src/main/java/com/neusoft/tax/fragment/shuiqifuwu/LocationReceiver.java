/*
 * Takes a location fix, stores its coordinates on the owning Dtll_Fragment and in its preferences,
 * and settles the city name to show. It then stops the location client and asks the fragment for
 * its tax list. A null location does nothing at all.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.neusoft.tax.fragment.shuiqifuwu.util.GeoPoint;

public class LocationReceiver implements BDLocationListener {

	final Dtll_Fragment fragment;

	public LocationReceiver(Dtll_Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			int locType = location.getLocType();
			// Only these three location types count as a usable fix; any other type keeps the
			// previous coordinates and may fall back to a fixed default city.
			if (locType == 161 || locType == BDLocation.TypeGpsLocation || locType == 65) {
				fragment.currentLatLng = new GeoPoint(location.getLatitude(),
						location.getLongitude());
				fragment.mSpUtil.putString("latitude", String.valueOf(location.getLatitude()));
				fragment.mSpUtil.putString("longitude", String.valueOf(location.getLongitude()));
				String cityname = location.getCity();
				// The reported city is adopted only when none is set yet or it matches, so a city
				// already chosen elsewhere is kept.
				if ("".equals(fragment.cityname) || cityname.equals(fragment.cityname)) {
					fragment.cityname = cityname;
				}
			} else {
				if ("".equals(fragment.cityname)) {
					fragment.cityname = "武汉市";
				}
			}

			fragment.tvCityname.setText(fragment.cityname);
			// Stopping the client here makes each start yield one handled fix before getTaxList
			// loads data for the shown city.
			fragment.mLocClient.stop();
			fragment.getTaxList();
		}
	}	
}
