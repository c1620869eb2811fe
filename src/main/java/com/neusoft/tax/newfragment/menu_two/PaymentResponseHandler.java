/*
 * Handles the reply to the request sent by SubmitClickListener, and reaches all UI and state
 * through listener.dialog and its fragment. On success it reads three strings from the JSON reply
 * and stores them on the dialog and on the fragment's selected record. It then shows a second
 * loading dialog on MenuTwoActivity and sends the three values through a SignedRequest to the
 * server's TaxQuery.json. On failure, or on any exception while doing this, it dismisses its
 * progress dialog and shows an error message.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.SignedRequest;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class PaymentResponseHandler  extends AsyncHttpResponseHandler {
	PaymentResponseHandler(SubmitClickListener listener, Dialog progressDialog) {
		this.progressDialog = progressDialog;
		this.listener = listener;
	}

	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// The progress dialog is dismissed first. Then both a message dialog and a short toast are
		// shown.
		this.progressDialog.dismiss();
		System.out.println(statusCode + ":" + error.getMessage());
		AppUtils.showMessage(this.listener.dialog.fragment.getActivity(), "服务请求错误!");
		Toast.makeText(this.listener.dialog.fragment.getActivity(), "网络请求异常!", Toast.LENGTH_SHORT)
				.show();
	}

	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		try {
			// A body that is not valid JSON makes parse return null, and the get below then throws
			// NullPointerException. A reply that is not an object, or a field that is not a
			// string, throws ClassCastException. All of these land in the catch block.
			JSONObject json = (JSONObject) JSONValue.parse(new String(
					responseBody, "UTF-8"));
			// dzsph goes to text1, swjg to text2 and nsrsbh to text3. The request map and the
			// record below rely on this same order.
			this.listener.dialog.text1 = ((String) json.get("dzsph"));
			this.listener.dialog.text2 = ((String) json.get("swjg"));
			this.listener.dialog.text3 = ((String) json.get("nsrsbh"));
			Log.i("111", "查询缴款纳税人银联请求需要信息:" + listener.dialog.text1+"-"+listener.dialog.text3+"-"+listener.dialog.text2);
			Map map = new HashMap();
			AppUtils appUtils = new AppUtils();
			((MenuTwoActivity) this.listener.dialog.fragment.getActivity()).dialog = appUtils.showLoadingDialog(
					PaymentResponseHandler.this.listener.dialog.fragment.getActivity(), "", listener.dialog.fragment.getActivity()
							.getResources().getString(R.string.union_loading));
			// text1 is sent as usr_num, text2 as col_organ_cd and text3 as tax_payer_id, together
			// with fixed mode values "1" and "4".
			map.put("usr_num", this.listener.dialog.text1);
			map.put("col_organ_cd", this.listener.dialog.text2);
			map.put("tax_payer_id", this.listener.dialog.text3);
			map.put("tax_pay_mode", "1");
			map.put("buss_md", "4");
			Log.i("111", "银联缴款发送的三要素" + this.listener.dialog.text1+"-"+this.listener.dialog.text2+"-"+this.listener.dialog.text3);
			// The record is the activity's order model. The three values go to code, title and
			// period, and value is fixed to "sbh".
			listener.dialog.fragment.selectedRecord = ((MenuTwoActivity)this.listener.dialog.fragment.getActivity()).getOrderModel();
			listener.dialog.fragment.selectedRecord.setCode(this.listener.dialog.text1);
			listener.dialog.fragment.selectedRecord.setTitle(this.listener.dialog.text2);
			listener.dialog.fragment.selectedRecord.setPeriod(this.listener.dialog.text3);
			listener.dialog.fragment.selectedRecord.setValue("sbh");
			String url = new AppUtils().getServerUrl(this.listener.dialog.fragment.getActivity());
			url += "/TaxQuery.json";
			String signedMsg = new SignedRequest(url,
					"YOUR_SECRET_KEY", "YOUR_MERCHANT_ID")
					.send(this.listener.dialog.fragment.getActivity(), map);			
			Log.i("111", String.valueOf(signedMsg));
			this.progressDialog.dismiss();
			// A null or empty result also closes the fragment's loading dialog. Otherwise that
			// dialog and the activity's loading dialog are left open here.
			if ((signedMsg == null) || ("".equals(signedMsg))){
				listener.dialog.fragment.loadingDialog.dismiss();
			}
		} catch (Exception e) {
			// Every exception from the block above ends here, whatever its cause: the progress
			// dialog closes and a data-parsing error message is shown.
			this.progressDialog.dismiss();
			AppUtils.showMessage(this.listener.dialog.fragment.getActivity(), "解析服务器数据错误!");
			e.printStackTrace();
		}
	}

	final SubmitClickListener listener;

	private final Dialog progressDialog;
}
