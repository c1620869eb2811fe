/*
 * Handles the reply to the assessment query. onSuccess decodes the body as UTF-8 JSON and shows
 * the server msg when one is set. Otherwise it appends each item's pm, ssq and je to
 * fragment.itemList as an AssessmentDetail. It then checks the spinner codes and either prompts,
 * reports no data, or opens HeDingDanDialog over that list. Any exception on the way, including
 * one from a null field, dismisses the loading dialog and shows a parse error toast.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;

import org.apache.http.Header;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class HeDingDanQueryResponseHandler extends AsyncHttpResponseHandler {
	final HeDingDanQueryClickListener listener;
	private final Dialog progressDialog;

	HeDingDanQueryResponseHandler(HeDingDanQueryClickListener heDingDanQueryClickListener, Dialog progressDialog) {
		super();
		this.listener = heDingDanQueryClickListener;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable messages) {
		// The loading dialog is dismissed first so it does not stay over the error toasts.
		progressDialog.dismiss();
		System.out.println(statusCode + ":" + messages.getMessage());
		AppUtils.showToast(listener.fragment.getActivity().getBaseContext(), "服务请求错误!");
		Toast.makeText(listener.fragment.getActivity().getBaseContext(), "网络请求异常!",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] resData) {
		try {
			String res = new String(resData, "UTF-8");
			Log.i("111", res);
			JSONObject result = (JSONObject) JSONValue.parse(res);
			String msg = (String) result.get("msg");
			JSONArray items = (JSONArray) result.get("items");
			// A non-empty msg takes precedence and items is not read at all. itemList then stays
			// empty, and the checks below fall into their empty-list branches.
			if (msg!=null&&!msg.equals("")) {
				AppUtils.showToast(listener.fragment.getActivity(), msg.toString());
			}else{
				// items must be present when msg is empty; a null array throws here and reaches
				// the catch block.
				for (int i = 0; i < items.size(); i++) {
					JSONObject item = (JSONObject) items.get(i);
					String pm = (String) item.get("pm");
					String ssq = (String) item.get("ssq");
					String je = (String) item.get("je");

					AssessmentDetail detail = new AssessmentDetail(pm, ssq, je);
					Log.i("111", pm + "----" + ssq + "----" + je);
					listener.fragment.itemList.add(detail);
				}
			}
			
			// This dismiss runs only when parsing succeeds. After an exception, the catch block
			// dismisses the loading dialog.
			progressDialog.dismiss();
			
			// The spinners are read again at this point, so the branch follows the current
			// selection. Code X marks an unselected option. Type code 1 also needs a chosen level,
			// while any other type code goes straight to the result check.
			String xz = (String) listener.fragment.typeSpinner.getSelectedItem();
			String ssq = (String) listener.fragment.periodSpinner.getSelectedItem();
			String dc = (String) listener.fragment.levelSpinner.getSelectedItem();

			// 险种选择的不同
			if (listener.fragment.codeMap.get(xz).equals("X")) {
				AppUtils.showToast(listener.fragment.getActivity(), "请选择险种");
			} else if (listener.fragment.codeMap.get(xz).equals("1")) {
				if (listener.fragment.codeMap.get(dc).equals("X")) {
					AppUtils.showToast(listener.fragment.getActivity(), "请选择档次");
				} else {
					// With no items, the server msg is shown if one came back; otherwise a
					// not-found notice appears.
					if (listener.fragment.itemList.size() == 0) {
						if (msg!=null&&!msg.equals("")) {
							AppUtils.showToast(listener.fragment.getActivity(), msg.toString());
						}else{
							AppUtils.showToast(listener.fragment.getActivity(), "没有查到您的核定信息");
						}
					} else {
						HeDingDanDialog heDingDanDialog = new HeDingDanDialog(listener.fragment, listener.fragment.getActivity(),
								R.style.MyDialog, listener.fragment.itemList);
						heDingDanDialog.show();
					}
				}
			} else {
				if (listener.fragment.itemList.size() == 0) {
					AppUtils.showToast(listener.fragment.getActivity(), "没有找到您的核定信息");
				} else {
					HeDingDanDialog heDingDanDialog = new HeDingDanDialog(listener.fragment, listener.fragment.getActivity(),
							R.style.MyDialog, listener.fragment.itemList);
					heDingDanDialog.show();
				}
			}

		} catch (Exception e) {
			progressDialog.dismiss();
			AppUtils.showToast(listener.fragment.getActivity().getBaseContext(), "解析服务器数据错误!");
			e.printStackTrace();
		}

	}
}
