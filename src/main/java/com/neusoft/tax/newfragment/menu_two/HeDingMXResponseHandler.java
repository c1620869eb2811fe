/*
 * Handles the reply to the order-detail query. It appends one AssessmentDetail per item to the
 * fragment's items list, which HeDingDanItemClickListener reset before the request. If rows
 * arrive, it shows them in a DetailDialog. Cancelling that dialog triggers DetailCancelListener,
 * which posts the cancel request. With no rows it only shows a message.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class HeDingMXResponseHandler extends AsyncHttpResponseHandler {
	private final Dialog dialog;
	final HeDingDanItemClickListener parent;

	HeDingMXResponseHandler(HeDingDanItemClickListener heDingDanItemClickListener, Dialog dialog) {
		this.parent = heDingDanItemClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		dialog.dismiss();
		System.out.println((new StringBuilder(String.valueOf(statusCode)))
				.append(":").append(error.getMessage()).toString());
		// Unlike the other handlers, messages here use the activity itself as the context.
		AppUtils.showMessage(this.parent.fragment.getActivity(), "服务请求错误!");
		Toast.makeText(this.parent.fragment.getActivity(),
				"网络请求异常!", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String jsonStrings = new String(responseBody, "UTF-8");
			JSONObject jsonResult = (JSONObject) JSONValue.parse(jsonStrings);
			// A missing "items" key leaves items null, and the loop's size call throws into the
			// catch.
			JSONArray items = (JSONArray) jsonResult.get("items");

			/*******************************************
			 * 实现查询结果数据处理开始
			 */

			// 申报明细数据定义
			String pm;
			String ssq;
			String je;

			// taxDetail is assigned from the activity's payment model but is not read in this
			// method.
			this.parent.fragment.taxDetail = ((MenuTwoActivity) this.parent.fragment
					.getActivity()).getPaymentModel();
			// Each item must have string values for pm, ssq and je; a non-string value fails the
			// cast and goes to the catch.
			for (int i = 0; i < items.size(); i++) {

				JSONObject item = (JSONObject) items.get(i);
				pm = (String) item.get("pm");
				ssq = (String) item.get("ssq");
				je = (String) item.get("je");
				AssessmentDetail aData = new AssessmentDetail(pm, ssq,
						je);
				this.parent.fragment.items.add(aData);

			}
			// 查询查询中文提示框关闭
			dialog.dismiss();
			// The check runs on the fragment's whole list, which starts empty for each tap, so
			// zero means the reply had no rows.
			if(this.parent.fragment.items.size()==0){
				AppUtils.showMessage(this.parent.fragment.getActivity(), "没有找到您的核定信息");
			}else{
				// The detail dialog gets the same items list that the loop filled.
				this.parent.fragment.loadingDialog = new DetailDialog(
						this.parent.fragment, this.parent.fragment.getActivity(), R.style.MyDialog,
						this.parent.fragment.items);
				this.parent.fragment.loadingDialog.show();
				// The progress dialog is passed on so the cancel reply handler can dismiss it.
				this.parent.fragment.loadingDialog
						.setOnCancelListener(new DetailCancelListener(this,dialog));

			}

			/*******************************************
			 * 实现查询结果数据处理结束
			 */

		} catch (Exception e) {
			dialog.dismiss();
			AppUtils.showMessage(this.parent.fragment.getActivity(),
					"解析服务器数据错误!");
			e.printStackTrace();
		}
	}

}
