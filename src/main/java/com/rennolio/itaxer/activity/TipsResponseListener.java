/*
 * Fills the tips list from a response: the loading dialog is closed first, then code 0 copies each
 * item's article_id, title and url into a fresh helpers list and binds it to the list view with an
 * adapter and click listener. A missing or empty items array, or any non-zero code, only shows a
 * toast.
 */
package com.rennolio.itaxer.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.adapter.TipsAdapter;
import com.rennolio.itaxer.bean.HelperBean;
import com.rennolio.itaxer.util.ImageToastUtil;
import com.rennolio.itaxer.util.MyListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地处理请求响应
 * 
 */
class TipsResponseListener implements Response.Listener {

	final TipsActivity activity;

	TipsResponseListener(TipsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		handleTipsResponse((JSONObject) response);
	}

	public void handleTipsResponse(JSONObject jsonObject) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		int code = jsonObject.optInt("code", -1);
		if (code == 0) {
			// helpers is replaced on every code-0 response, even an empty one, so entries from an
			// earlier response never mix with new ones.
			activity.helpers = new ArrayList<HelperBean>();
			JSONArray array = jsonObject.optJSONArray("items");
			if (array == null || array.length() == 0) {
				// Shown when "items" is missing or empty.
				ImageToastUtil
						.show(activity,
								"没有可请求的数据",
								activity.getResources()
										.getIdentifier("success",
												"drawable",
												activity.getPackageName()),
								Toast.LENGTH_SHORT);
			} else {
				for (int i = 0; i < array.length(); i++) {
					HelperBean helperBean = new HelperBean();
					// Each entry is cast to JSONObject; a missing field reads as an empty string
					// through optString.
					JSONObject itemObject = (JSONObject) array.opt(i);
					String article_id = itemObject.optString("article_id");
					String title = itemObject.optString("title");
					String url = itemObject.optString("url");
					helperBean.setArticle_id(article_id);
					helperBean.setTitle(title);
					helperBean.setUrl(url);
					activity.helpers.add(helperBean);
				}
				// The list view is looked up by resource name each time a non-empty result
				// arrives, before the adapter is set.
				activity.listView = (MyListView) activity.findViewById(activity
						.getResources().getIdentifier(
								"mylistview",
								"id",
								activity.getPackageName()));
				TipsAdapter adapter = new TipsAdapter(
						activity.getApplicationContext(), activity.helpers);
				activity.listView.setAdapter(adapter);
				// The click listener gets the same helpers list the adapter holds, so a tapped
				// position maps to the right bean.
				activity.listView
						.setOnItemClickListener(new TipsItemClickListener(
								activity, activity.helpers));
			}

		} else {
			ImageToastUtil.show(activity, "没有数据",
					activity.getResources().getIdentifier("success", "drawable",
							activity.getPackageName()),
					Toast.LENGTH_SHORT);
		}
	}
}
