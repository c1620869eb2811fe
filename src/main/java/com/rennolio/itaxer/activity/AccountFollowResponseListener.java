package com.rennolio.itaxer.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.bean.TaxchatAccountBean;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.ImageToastUtil;

import org.json.JSONObject;

class AccountFollowResponseListener implements Response.Listener {

	final TaxchatAccountListActivity activity;
	
	AccountFollowResponseListener(TaxchatAccountListActivity activity) {
		this.activity = activity;
	}

	/**
	 * On success, marks the bean at the activity's current position as followed and refreshes the
	 * adapter. For a non-zero code, the loading dialog is dismissed and a failure message is shown.
	 */
	public void handleFollowResponse(JSONObject response) {
		if (response.optInt("code")==0) {
			((TaxchatAccountBean) activity.beans.get(activity.position)).setIsadded(1);
			activity.adapter.setAccounts(activity.beans);
			DialogUtil.dismissDialog(activity.loadingDialog);
			ImageToastUtil.show(activity, "关注成功", activity.getResources().getIdentifier("success", "drawable", activity.getPackageName()), Toast.LENGTH_SHORT);
		} else {
			DialogUtil.dismissDialog(activity.loadingDialog);
			Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onResponse(Object response) {
		this.handleFollowResponse((JSONObject)response);
	}
	
}
