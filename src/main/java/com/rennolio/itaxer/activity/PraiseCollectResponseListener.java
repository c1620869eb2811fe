/*
 * Handles the JSON reply to the helper web view's praise, collect and collect-status requests,
 * picking a branch from the reply's code and the activity's actionType. With code 0, action 1
 * shows a centred toast with an image and updates the praise icon and count, action 2 marks the
 * item collected, and action 3 marks it collected only when favorite is non-zero. Other codes show
 * toasts for a repeat collect or a failed collect or praise. Separately, a code-0 reply while
 * loadState is 4 writes count to the praise label and moves loadState to 5.
 */
package com.rennolio.itaxer.activity;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.rennolio.itaxer.util.DialogUtil;
import com.rennolio.itaxer.util.ImageToastUtil;

import org.json.JSONObject;

class PraiseCollectResponseListener implements Response.Listener<JSONObject> {
	final HelperWebViewActivity activity;
	PraiseCollectResponseListener(HelperWebViewActivity activity){
		this.activity = activity;
	}
	/**
	 * The progress dialog is closed first, whatever the reply says; a missing code reads as -1 and
	 * matches none of the checks below.
	 */
	public void handleResponse(JSONObject response) {
		DialogUtil.dismiss(activity.progressDialog);
		if (response.optInt("code", -1) == 0 && activity.actionType == 1) {//点赞
			// doparise is taken as the new praise total; a missing field gives 0, shown as "赞0".
			int count = response.optInt("doparise");
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"点赞成功数量\t" + count, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			// The toast's default view is cast to LinearLayout so the success image can be
			// inserted above the text at index 0.
			LinearLayout toastView = (LinearLayout) toast.getView();
			toastView.setGravity(Gravity.CENTER);
			toastView.setOrientation(LinearLayout.VERTICAL);
			ImageView imageCodeProject = new ImageView(
					activity.getApplicationContext());
			imageCodeProject.setPadding(0, 0, 0, 20);
			// Drawables are found by name at runtime through getIdentifier; an unknown name yields
			// 0.
			imageCodeProject.setImageResource(activity.getResources()
					.getIdentifier("success", "drawable", activity.getPackageName()));
			toastView.addView(imageCodeProject, 0);
			toast.show();
			activity.praiseIcon.setImageDrawable(activity.getResources().getDrawable(
					activity.getResources()
							.getIdentifier("webview_praise_select", "drawable",
									activity.getPackageName())));
			activity.praiseCountView.setText("赞" + count);

		} else if (response.optInt("code", -1) == 0 && activity.actionType == 2) {//收藏
			ImageToastUtil.show(activity, "收藏成功", activity
					.getResources().getIdentifier("success", "drawable", activity.getPackageName()),
					Toast.LENGTH_SHORT);
			activity.collectIcon.setImageDrawable(activity.getResources().getDrawable(
					activity.getResources().getIdentifier("webview_collect_select",
							"drawable", activity.getPackageName())));
			activity.collected = true;
			activity.collectText.setText("已收藏");

		} else if (response.optInt("code", -1) == 0 && activity.actionType == 3) {//查询
			// A favorite of 0, or a missing one, leaves the icon, text and collected flag as they
			// are.
			if (response.optInt("favorite") != 0) {
				activity.collectIcon.setImageDrawable(activity.getResources().getDrawable(
						activity.getResources().getIdentifier("webview_collect_select",
								"drawable", activity.getPackageName())));
				activity.collectText.setText("已收藏");
				activity.collected = true;
			}

		} else if (response.optInt("code", -1) == 20395) {//重复收藏
			// This branch does not check actionType, so any action that gets this code sets
			// collected to true and the selected icon, while the collect text is not touched.
			ImageToastUtil.show(activity, "已收藏过", activity
					.getResources().getIdentifier("success", "drawable", activity.getPackageName()),
					Toast.LENGTH_SHORT);
			activity.collectIcon.setImageDrawable(activity.getResources().getDrawable(
					activity.getResources().getIdentifier("webview_collect_select",
							"drawable", activity.getPackageName())));
			activity.collected = true;

		} else if (response.optInt("code", -1) == 10121
				&& activity.actionType == 2) {
			ImageToastUtil.show(activity, "收藏失败", activity
					.getResources().getIdentifier("error", "drawable", activity.getPackageName()),
					Toast.LENGTH_SHORT);
			activity.collectIcon.setImageDrawable(activity.getResources().getDrawable(
					activity.getResources().getIdentifier("webview_collect_select",
							"drawable", activity.getPackageName())));

		} else if (response.optInt("code", -1) == 10121
				&& activity.actionType == 1) {
			ImageToastUtil.show(activity, "点赞失败", activity
					.getResources().getIdentifier("error", "drawable", activity.getPackageName()),
					Toast.LENGTH_SHORT);
		}
		// Placed after the chain rather than inside it, so one code-0 reply can run an action
		// branch and also finish the count load.
		if (response.optInt("code", -1) == 0 && activity.loadState == 4) {
			int praiseCount = response.optInt("count");
			// A count of 0 or a missing count keeps the label's current text, yet loadState still
			// becomes 5, so later replies skip this block unless loadState is set to 4 again.
			if (praiseCount != 0) {
				activity.praiseCountView.setText("赞" + praiseCount);
			}
			activity.loadState = 5;
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
};
