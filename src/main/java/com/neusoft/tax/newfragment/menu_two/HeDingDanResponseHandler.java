/*
 * Handles the reply to the order query posted by QueryButtonClickListener. Each returned item
 * becomes an AssessmentOrder appended to the fragment's periodItems. The list is then handed to
 * the activity's payment model, and MenuTwoTab1_1Fragment replaces the form on the back stack. If
 * no orders come back, an alert offers to fill in a new one, and PositiveClickListener or
 * NegativeClickListener handles the choice. The progress dialog is dismissed on every path.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentOrder;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class HeDingDanResponseHandler extends AsyncHttpResponseHandler {
	private final Dialog dialog;
	final QueryButtonClickListener handler;

	HeDingDanResponseHandler(QueryButtonClickListener handler, Dialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// Closes the progress dialog first so a failed request doesn't leave it spinning.
		dialog.dismiss();
		System.out.println((new StringBuilder(String.valueOf(statusCode)))
				.append(":").append(error.getMessage()).toString());
		AppUtils.showMessage(this.handler.fragment.getActivity()
				.getBaseContext(), "服务请求错误!");
		Toast.makeText(
				this.handler.fragment.getActivity().getBaseContext(),
				"网络请求异常!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonStrings = new String(responseBody, "UTF-8");
			// Logs the raw reply before parsing, so it is visible even when parsing fails.
			Log.i("111", jsonStrings);
			JSONObject jsonResult = (JSONObject) JSONValue.parse(jsonStrings);
			JSONArray items = (JSONArray) jsonResult.get("items");

			// A non-empty list opens the order list; an empty one asks whether to create a new
			// order.
			if (items.size() != 0) {
				// The payment model comes from the hosting MenuTwoActivity, so this cast requires
				// that activity.
				this.handler.fragment.selectedInfo = ((MenuTwoActivity) this.handler.fragment
						.getActivity()).getPaymentModel();
				for (int i = 0; i < items.size(); i++) {
					JSONObject item = (JSONObject) items.get(i);

					String orderNo = (String) item.get("hddh");

					String perioded = (String) item.get("ssq");

					String dealDate = (String) item.get("hdrq");

					String amount = (String) item.get("je");

					// selectedPeriod ends up as the last order parsed.
					this.handler.fragment.selectedPeriod = new AssessmentOrder(
							orderNo, perioded, dealDate, amount);

					// periodItems was reset by QueryButtonClickListener just before the request,
					// so only this reply's orders are in it.
					this.handler.fragment.periodItems.add(this.handler.fragment.selectedPeriod);

				}
				// The orders are stored on the activity-held model before the list fragment is
				// created below.
				this.handler.fragment.selectedInfo.setAdapters(this.handler.fragment.periodItems);
				FragmentManager fm = this.handler.fragment.getActivity()
						.getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();

				ft.replace(R.id.Tab1Content, new MenuTwoTab1_1Fragment());
				// Adding to the back stack lets the back key return to the query form.
				ft.addToBackStack(null);
				ft.commit();

			} else {
				// Each button listener gets this handler, so it can reach the form fragment
				// through handler.fragment.
				AlertDialog.Builder aDialog = new AlertDialog.Builder(
						this.handler.fragment.getActivity())
						.setTitle("提  示")
						.setMessage("没有找到您的核定单信息，是否填写新的核定单")
						.setNegativeButton("取消", new NegativeClickListener(
								this))
						.setPositiveButton("确定", new PositiveClickListener(
								this));
				AlertDialog ad = aDialog.create();
				ad.show();

			}
			// 查询查询中文提示框关闭
			dialog.dismiss();

		} catch (Exception e) {
			// Parse failures, such as a missing "items" key or a wrong cast, still close the
			// progress dialog before the error message.
			dialog.dismiss();
			AppUtils.showMessage(this.handler.fragment.getActivity()
					.getBaseContext(), "解析服务器数据错误!");
			e.printStackTrace();
		}

	}

}
