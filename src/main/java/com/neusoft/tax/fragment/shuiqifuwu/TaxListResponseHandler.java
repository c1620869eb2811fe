/*
 * Handles the hall-list reply for Dtll_Fragment and dismisses the progress dialog passed in, on
 * failure or on success. A success passes the DATAS array to initOverlay and shows the collection
 * time. It then binds the same array to the list view through a JsonListController. Its map ties
 * each row slot name to a JSON key, and its two arrays pair those slot names with view ids by
 * position.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.app.Dialog;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.JsonResponseHandler;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class TaxListResponseHandler extends JsonResponseHandler {

	final Dtll_Fragment fragment;

	private final Dialog pdDialog;

	TaxListResponseHandler(Dtll_Fragment fragment, Dialog pdDialog) {
		this.fragment = fragment;
		this.pdDialog = pdDialog;
	}

	@Override
	public void onFailure(int msgcode, Header[] headers, Throwable error, JSONObject json) {
		super.onFailure(msgcode, headers, error, json);
		pdDialog.dismiss();
	}

	@Override
	public void onSuccess(int msgcode, Header[] headers, JSONObject json) {
		super.onSuccess(msgcode, headers, json);

		try {
			JSONArray obj = (JSONArray) json.get("DATAS");
			// Dismissed once DATAS has been read and before the overlay and list work; if reading
			// DATAS throws, the catch dismisses it instead.
			pdDialog.dismiss();
			fragment.initOverlay(obj);
			TextView tvtime = (TextView) fragment.currView.findViewById(R.id.currTime);
			tvtime.setText("采集时间:" + json.get("C_LRSJ").toString());
			// Each entry maps a row slot to a JSON field, e.g. title reads C_DAT_MC; the slot
			// names in the array below must match these keys.
			HashMap<String, Object> Maps = new HashMap<String, Object>();
			Maps.put("hideKey", "C_DAT_BM");
			Maps.put("title", "C_DAT_MC");
			Maps.put("bootomText1", "C_DIZ");
			Maps.put("bootomText2", "C_LIANX_FS");
			Maps.put("bootomText3", "C_JULI");
			Maps.put("hideKey1", "C_BANS_ZT");
			Maps.put("hideKey2", "C_TPN");
			Maps.put("flag", "C_FLAG");
			// The slot-name and view-id arrays must keep the same length and order, as position i
			// of one pairs with position i of the other.
			fragment.bindlist = new JsonListController(fragment.getActivity()
					.getBaseContext(), fragment.onclickListener,
					fragment.listView, obj, Maps,
					R.layout.shuiqifuwu_row_item, new String[] { "title",
							"bootomText1", "bootomText2", "bootomText3",
							"hideKey1", "hideKey", "flag", "hideKey2" },
					new int[] { R.id.title, R.id.bootomText1,
							R.id.bootomText2, R.id.bootomText3, R.id.hideKey1,
							R.id.hideKey, R.id.flag, R.id.hideKey2 });
			fragment.bindlist.BindList();
		} catch (final Exception e) {
			// The catch only closes the dialog; nothing is logged, and overlay or list updates
			// done before the failure stay in place.
			pdDialog.dismiss();
		}
	}
}
