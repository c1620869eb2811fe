/*
 * Fills the Dtzt_Fragment status panel from the first DATAS entry of a JSON reply. It writes the
 * hall name, open windows, handled and waiting counts, hall state and average time into TextViews
 * under currview. Then it logs the C_DAT_TP value and hands it to an ImageLoadThread, which
 * downloads that image off the main thread and posts it to the fragment's handler. An empty DATAS
 * array changes nothing; an exception from any lookup is printed and the remaining updates are
 * skipped.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.tax.R;
import com.neusoft.tax.base.JsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

class StatusResponseHandler extends JsonResponseHandler {

	final Dtzt_Fragment fragment;

	StatusResponseHandler(Dtzt_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int msgcode, Header[] headers, JSONObject json) {
		super.onSuccess(msgcode, headers, json);

		// The toast follows a user refresh; this handler does not reset the flag, so later replies
		// show it as well.
		if (fragment.refresh) {
			Toast.makeText(fragment.getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
		}
		try {
			// A missing DATAS key or a non-array value throws and goes to the catch, leaving every
			// view as it was.
			JSONArray obj = (JSONArray) json.get("DATAS");
			if (obj.length() > 0) {
				TextView text_Info = (TextView) fragment.currview.findViewById(R.id.text_Info);
				text_Info.setText(Html.fromHtml(((JSONObject) obj.get(0))
						.getString("C_DAT_MC").toString(), null, null));
				TextView leftrow1 = (TextView) fragment.currview.findViewById(R.id.leftrow1);
				leftrow1.setText(Html.fromHtml("在线窗口:<font color=red>" + ((JSONObject) obj.get(0)).getString("C_CHUANGK").toString() + "</font>个", null, null));
				String banjr = ((JSONObject) obj.get(0)).getString("C_BANJ_RS").toString();
				TextView rightrow11 = (TextView) fragment.currview.findViewById(R.id.rightrow11);
				rightrow11.setText(Html.fromHtml("已办理:<font color=red>" + banjr + "</font>人", null, null));
				String denghs = ((JSONObject) obj.get(0)).getString("C_BANS_ZT").toString();
				// For example "-1" yields the crowded label, while "0" or any other text yields
				// the normal label.
				String  banss = denghs.equals("-1")? "拥堵":"正常";
				TextView leftrow2 = (TextView) fragment.currview.findViewById(R.id.leftrow2);
				leftrow2.setText(Html.fromHtml("等候人数:<font color=red>" + ((JSONObject) obj.get(0)).getString("C_DENGH_RS").toString() + "</font>人", null, null));
				TextView rightrow2 = (TextView) fragment.currview.findViewById(R.id.rightrow2);
				rightrow2.setText(Html.fromHtml("大厅状态 :<font color=red>" + banss + "</font>", null, null));
				TextView leftrow3 = (TextView) fragment.currview.findViewById(R.id.leftrow3);
				leftrow3.setText(Html.fromHtml("平均时间:<font color=red>" + ((JSONObject) obj.get(0)).getString("C_PINGJ_SJ").toString() + "</font>分钟", null, null));
				String tpName = ((JSONObject) obj.get(0)).getString("C_DAT_TP").toString();
				Log.e("TAX", tpName);
				// The thread holds this handler only to reach fragment.mHandler, through which the
				// bitmap returns to the main thread.
				Thread imageThread = new ImageLoadThread(this, tpName);
				imageThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
