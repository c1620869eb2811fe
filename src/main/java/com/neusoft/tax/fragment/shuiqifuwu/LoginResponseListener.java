package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Intent;

import com.rennolio.itaxer.activity.EChatOnlineActivity;

import org.json.JSONObject;

/**
 * Handles the chat login reply and stores the session on success.
 */
class LoginResponseListener implements com.android.volley.Response.Listener<JSONObject> {
	final Nashuifuwu_Main_fragment mainFragment;
	// Set while the single retry after a failed login is in flight.
	private static boolean sRetrying = false;

	@Override
	public void onResponse(JSONObject response) {
		// A missing code becomes -1, so it is treated as a failure.
		int code = response.optInt("code", -1);
		if (code == 0) {// 登陆成功
			sRetrying = false;
			String userServerId = response.optString("user_id");
			String userToken = response.optString("access_token");

			mainFragment.mSpUtil.putString("userToken", userToken);
			mainFragment.mSpUtil.putString("userServerId", userServerId);
			// The city id is always stored as "2" on success.
			mainFragment.mSpUtil.putString("city_id", "2");

			Intent intent = new Intent(mainFragment.getActivity(),
					EChatOnlineActivity.class);
			mainFragment.startActivity(intent);
		} else {// 如果登录没成功，重新登录
			// A failure retries once; if the retry also fails, no further attempt is made.
			if (sRetrying) {
				sRetrying = false;
				return;
			}
			sRetrying = true;
			mainFragment.etaxLogin();
		}
	}

	LoginResponseListener(Nashuifuwu_Main_fragment main_fragment) 
	{
		super();
		mainFragment = main_fragment;
	}
}
