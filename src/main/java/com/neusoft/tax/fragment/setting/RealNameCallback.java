/*
 * Interprets the reply to the real-name check sent by RealNameClickListener. When flag is "1" and
 * smz_bj is "0", the xm, zjhm and sjhm values are passed to SettingActivity and
 * MenuOneTab_ShiMingRenZheng replaces the Tab1Content container; flag "1" with any other smz_bj
 * shows a fixed notice, and any other flag shows the server's message. The dialog stored in the
 * fragment's versionDialog by the click listener is dismissed on every path.
 */
package com.neusoft.tax.fragment.setting;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.neusoft.tax.R;
import com.neusoft.tax.SettingActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RealNameCallback extends JsonResponseHandler {
	final RealNameClickListener owner;

	RealNameCallback(RealNameClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		Log.i("TAX", "onFailure");
		Log.i("TAX", error.toString());
		owner.fragment.versionDialog.dismiss();
		AppUtils.showMessage(owner.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		Log.i("TAX", "onSuccess");
		Log.i("TAX", response.toString());
		try {
			// getString throws JSONException for a missing key, so a reply lacking flag or smz_bj
			// skips every branch and goes straight to closing the dialog.
			String flag = response.getString("flag");
			String smz_bj =response.getString("smz_bj");
			if (flag != null && flag.equals("1")) {
				if(smz_bj != null && smz_bj.equals("0")){
					String xm = response.getString("xm");
					String sjhm = response.getString("sjhm");
					String zjhm = response.getString("zjhm");
					((SettingActivity) owner.fragment.getActivity()).setSettingKey(xm);
					((SettingActivity) owner.fragment.getActivity()).setSettingValue(zjhm);
					((SettingActivity) owner.fragment.getActivity()).setSettingLabel(sjhm);
					AppUtils.showMessage(owner.fragment.getActivity(), response.getString("message"));
					MenuOneTab_ShiMingRenZheng mo = new MenuOneTab_ShiMingRenZheng();
					FragmentTransaction transaction = owner.fragment.getActivity()
							.getSupportFragmentManager().beginTransaction();
					// addToBackStack lets the Back key reverse this replacement instead of leaving
					// the screen.
					transaction.replace(R.id.Tab1Content, mo);
					transaction.addToBackStack(null);
					transaction.commit();
				}else{
					AppUtils.showMessage(owner.fragment.getActivity(),"您已经进行过实名制认证！"); 
				}
			} else {
				AppUtils.showMessage(owner.fragment.getActivity(), response.getString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Placed after the try block so the dialog closes even when parsing fails.
		owner.fragment.versionDialog.dismiss();
	}
}
