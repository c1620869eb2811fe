/*
 * Turns the tax choice response into a handler message: code 0 parses "bound_items" and
 * "nearby_items" into boundTaxes and nearbyTaxes and posts what=1. A parse failure, code 10000 or
 * any other code posts what=0, and only 10000 also shows the no-data string.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.parser.TaxParser;
import com.rennolio.itaxer.util.DialogUtil;

import org.json.JSONObject;

/**
 * 处理绑定和附近地点请求的响应
 */
class TaxChoiceLoadListener implements Response.Listener {

	final TaxChoiceActivity activity;

	TaxChoiceLoadListener(TaxChoiceActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResponse(Object response) {
		this.handleBoundAndNearbyResponse((JSONObject) response);
	}

	public void handleBoundAndNearbyResponse(JSONObject jsonObject) {
		Message msg=new Message();
		int code = jsonObject.optInt("code", -1);
		if (code == 0) {
			TaxParser parser = new TaxParser();
			try {
				activity.boundTaxes = parser.parseList(jsonObject
						.optJSONArray("bound_items"));
				// If the first parse throws, this one does not run, so both lists keep whatever
				// they held before while what=0 is posted.
				activity.nearbyTaxes = parser.parseList(jsonObject
						.optJSONArray("nearby_items"));
				msg.what=1;
			} catch (AppException e) {
				e.printStackTrace();
				msg.what=0;
			}
		} else if (code == 10000) {
			msg.what=0;
			DialogUtil.showToast(activity.getApplicationContext(),
					activity.getString(activity.getResources().getIdentifier("no_return_data", "string", activity.getPackageName())),
					Toast.LENGTH_SHORT);
		}else{
			msg.what=0;
		}
		activity.handler.sendMessage(msg);
	}
}
