/*
 * Volley error callback for a map request: it logs a fixed tag and message, then shows the error
 * in a dialog over the main fragment's activity.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import com.android.volley.VolleyError;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.LogUtil;

class MapErrorListener implements com.android.volley.Response.ErrorListener {
	final Nashuifuwu_Main_fragment mainFragment;

	MapErrorListener(Nashuifuwu_Main_fragment main_fragment) {
		super();
		mainFragment = main_fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.log("ysyc map", "error");
		DialogUtil.showError(mainFragment.getActivity(), error);
	}

}
