/*
 * Interprets the reply to the identity check. It parses a taxpayer summary through the fragment's
 * authHelper, copies the form values and the returned username into userInfo for the hosting
 * activity, and then picks the next step. With summary flag "0" and existsbj "1", button2 is
 * hidden. The fragment's handler then gets message 3, after button4 is shown, when smz_bj is "1",
 * and message 4 otherwise. With any other existsbj, a RegistSuccessDialog shows the summary
 * message. Any other summary flag only shows a toast.
 */
package com.neusoft.tax.newfragment.menu_one;

import android.util.Log;
import android.view.View;

import com.neusoft.tax.MenuOneActivityFortz;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.JsonResponseHandler;
import com.neusoft.tax.fragment.shuiwuzhuce.TaxpayerBrief;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class VerifyResponseHandler extends JsonResponseHandler{
	final VerifyClickListener clickListener;
	VerifyResponseHandler(VerifyClickListener clickListener){
		this.clickListener = clickListener;
	}

	@Override
	public void onFailure(Throwable arg0, JSONObject arg1) {
		Log.i("TAX", "onFailure");
		Log.i("TAX",arg0.toString());
		clickListener.fragment.updateHelper.loadingLayout.setVisibility(View.GONE);
		clickListener.fragment.updateHelper.resultLayout.setVisibility(View.GONE);
		clickListener.fragment.updateHelper.extraLayout.setVisibility(View.VISIBLE);
		super.onFailure(arg0, arg1);	
		AppUtils.showToast(clickListener.fragment.getActivity(), "网络通讯异常,信息无法提交!");
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		super.onSuccess(arg0, arg1, arg2);
		Log.i("TAX","onSuccess");
		Log.i("TAX",arg2.toString());
		TaxpayerBrief taxpayerBrief = clickListener.fragment.authHelper.parseTaxpayerBrief(arg2);
		String existsbj = "";
		String smz_bj = "";
		// The keys are read in order, so a missing existsbj skips everything after it: userInfo is
		// not updated, existsbj stays empty and, with summary flag "0", the registration dialog
		// branch is taken.
		try {
			existsbj = (String) arg2.get("existsbj");
			String username = (String) arg2.get("username");
			smz_bj = (String) arg2.get("smz_bj");
			clickListener.fragment.userInfo.setTitle(clickListener.fragment.editText1.getText().toString());
			clickListener.fragment.userInfo.setContent(clickListener.fragment.editText2.getText().toString());
			// Here flag carries the username from the reply; the union check does not set it.
			clickListener.fragment.userInfo.setFlag(username);
			clickListener.fragment.userInfo.setTip(clickListener.fragment.editText3.getText().toString());
			clickListener.fragment.userInfo.setRemark(clickListener.fragment.editText5.getText().toString());
			
			((MenuOneActivityFortz) clickListener.fragment.getActivity()).setMenuOneModel(clickListener.fragment.userInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if("0".equals(taxpayerBrief.getFlag())){
			if("1".equals(existsbj)){
				clickListener.fragment.button2.setVisibility(View.GONE);
				if("1".equals(smz_bj)){
					clickListener.fragment.button4.setVisibility(View.VISIBLE);
					clickListener.fragment.handler.sendEmptyMessageDelayed(3, 0);
				}else{
					clickListener.fragment.handler.sendEmptyMessageDelayed(4, 0);
				}
			}else{
				AppUtils.showToast(clickListener.fragment.getActivity(), taxpayerBrief.getMessage());
				new RegistSuccessDialog(clickListener.fragment, clickListener.fragment.getActivity(), R.style.MyDialog,taxpayerBrief.getMessage()).show();
			}
		}else{
			AppUtils.showToast(clickListener.fragment.getActivity(), taxpayerBrief.getMessage());
		}
	}

}
