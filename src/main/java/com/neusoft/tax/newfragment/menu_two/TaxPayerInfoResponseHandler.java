/*
 * Handles the reply to the jk request started from HeDingDanDialog. onSuccess copies three string
 * fields of the JSON reply into the fragment's typeCode, periodCode and levelCode. From these it
 * builds a request map and fills the activity's order model, then sends a SignedRequest to
 * TaxQuery.json. Any exception, such as a null reply or an activity that is not a MenuTwoActivity,
 * dismisses the loading dialog and shows a parse error toast.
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

class TaxPayerInfoResponseHandler extends AsyncHttpResponseHandler {
	final HeDingDanRefreshClickListener listener;
	private final Dialog progressDialog;

	TaxPayerInfoResponseHandler(HeDingDanRefreshClickListener refreshClickListener, Dialog progressDialog) {
		super();
		this.listener = refreshClickListener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable messages) {
		progressDialog.dismiss();
		System.out.println(statusCode + ":" + messages.getMessage());
		AppUtils.showToast(listener.dialog.fragment.getActivity().getBaseContext(), "服务请求错误!");
		Toast.makeText(listener.dialog.fragment.getActivity().getBaseContext(), "网络请求异常!",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] resData) {
		try {
			String res = new String(resData, "UTF-8");
			JSONObject result = (JSONObject) JSONValue.parse(res);
			// The JSON keys map to fields as dzsph to typeCode, swjg to periodCode and nsrsbh to
			// levelCode. The log line prints them in type, level, period order.
			listener.dialog.fragment.typeCode = (String) result.get("dzsph");
			listener.dialog.fragment.periodCode = (String) result.get("swjg");
			listener.dialog.fragment.levelCode = (String) result.get("nsrsbh");
			Log.i("111", listener.dialog.fragment.typeCode + "-"
					+ listener.dialog.fragment.levelCode + "-" + listener.dialog.fragment.periodCode);
			
			
			///////////////////////////////////////////////////////////////////////////////////////////////
			// 手机银联部分 开始
			///////////////////////////////////////////////////////////////////////////////////////////////
			// 跳出对话框 等待
			// 查询纳税人缴费金额以及核定种类
			Map<String, String> requestData = new HashMap<String, String>();
			// A second loading dialog is stored in the activity's dialog field. This handler
			// dismisses only progressDialog, so that second dialog is left open here.
			AppUtils util = new AppUtils();
			((MenuTwoActivity) listener.dialog.fragment.getActivity()).dialog = util.showLoadingDialog(listener.dialog.fragment.getActivity(),
					"", listener.dialog.fragment.getActivity().getResources()
							.getString(R.string.union_loading));
			
			// usr_num, col_organ_cd and tax_payer_id take the three stored codes. The pay mode and
			// business mode are the fixed values 1 and 4.
			requestData.put("usr_num", listener.dialog.fragment.typeCode);
			requestData.put("col_organ_cd",listener.dialog.fragment.periodCode);// 受理税务机关代码
			requestData.put("tax_payer_id",listener.dialog.fragment.levelCode);// 纳税人识别号
			requestData.put("tax_pay_mode", "1"); // 支付方式
			requestData.put("buss_md", "4");// 业务模式
			Log.i("111",
					"查询缴款纳税人银联请求需要信息:" + listener.dialog.fragment.typeCode
							+ "-" + listener.dialog.fragment.levelCode + "-"
							+ listener.dialog.fragment.periodCode);

			// taxInfo is set to the model returned by getOrderModel, which is then filled with the
			// same three codes and the marker value sbh.
			listener.dialog.fragment.taxInfo = 
					((MenuTwoActivity) listener.dialog.fragment.getActivity())
					.getOrderModel();
			listener.dialog.fragment.taxInfo.setCode(listener.dialog.fragment.typeCode);
			listener.dialog.fragment.taxInfo.setTitle(listener.dialog.fragment.periodCode); // 受理税务机关代码
			listener.dialog.fragment.taxInfo.setPeriod(listener.dialog.fragment.levelCode); // 纳税人识别号
			listener.dialog.fragment.taxInfo.setValue("sbh");// 申报
																		// 核定

			String baseUrl = util.getBaseUrl(listener.dialog.fragment.getActivity());
			String queryPayUrl = baseUrl + "/TaxQuery.json";
			final SignedRequest signedRequest = new SignedRequest(queryPayUrl, "YOUR_SECRET_KEY", "YOUR_APP_ID");
			// The string that send returns is only logged here.
			String sign = signedRequest.send(
					listener.dialog.fragment.getActivity(),
					requestData);
			Log.i("111", sign);
			
			///////////////////////////////////////////////////////////////////////////////////////////////
			// 手机银联部分 结束
			///////////////////////////////////////////////////////////////////////////////////////////////
			progressDialog.dismiss();

		} catch (Exception e) {
			progressDialog.dismiss();
			AppUtils.showToast(listener.dialog.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
			e.printStackTrace();
		}

	}
}
