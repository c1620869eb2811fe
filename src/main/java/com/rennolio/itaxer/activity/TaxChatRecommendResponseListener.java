/*
 * Parses the recommend list reply for TaxChatArticleListActivity and, on code 0, posts what 2,
 * which TaxChatArticleListHandler turns into updateListByType(2). Code 10000 shows a no-data toast
 * and, like any other code, posts 0.
 */
package com.rennolio.itaxer.activity;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.AppException;
import com.rennolio.itaxer.bean.TaxchatRecommendBean;
import com.rennolio.itaxer.bean.parser.TaxchatRecommendParser;
import com.rennolio.itaxer.util.DialogUtil;

import java.util.List;

import org.json.JSONObject;

class TaxChatRecommendResponseListener implements Response.Listener {
	final TaxChatArticleListActivity activity;

	TaxChatRecommendResponseListener(
			TaxChatArticleListActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleResponse(JSONObject response) {
		Message msg = new Message();
		if (response.optInt("code", -1) == 0) {
			// Shares pageNumber with the article list: on page 1 the recommends are replaced, and
			// on later pages the parsed items are appended.
			if (this.activity.pageNumber == 1)
				this.activity.recommends.clear();
			TaxchatRecommendParser taxchatRecommendParser = new TaxchatRecommendParser();
			try {
				List<TaxchatRecommendBean> taxchatRecommendBeans = taxchatRecommendParser
						.parseList(response.optJSONArray("items"));
				this.activity.recommends.addAll(taxchatRecommendBeans);
			} catch (AppException e) {
				e.printStackTrace();
				msg.what = 0;
			}

			msg.what = 2;
		} else if (response.optInt("code", -1) == 10000) {
			msg.what = 0;
			DialogUtil.showToast(
					activity.getApplicationContext(),
					activity.getString(activity
							.getResources()
							.getIdentifier("no_return_data",
									"string", activity.getPackageName())),
					Toast.LENGTH_SHORT);
		} else {
			msg.what = 0;
		}
		this.activity.handler.sendMessage(msg);
	}

	@Override
	public void onResponse(Object object) {
		handleResponse((JSONObject) object);
	}
}
