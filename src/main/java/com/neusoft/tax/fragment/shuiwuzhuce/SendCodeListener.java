/*
 * Asks the taxserone endpoint to send a verification code to the mobile number in legalPersonEdit.
 * An invalid number only produces a toast and no request. Otherwise it builds {"telphone":...},
 * percent-encodes it, shows a progress dialog and posts it with SendCodeCallback handling the
 * reply.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class SendCodeListener implements View.OnClickListener{
	final ShuiwuzhuceTab4_0Fragment fragment;

	SendCodeListener(ShuiwuzhuceTab4_0Fragment shuiwuzhuceTab4_0Fragment) {
		this.fragment = shuiwuzhuceTab4_0Fragment;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = fragment.legalPersonEdit.getText().toString();
		if(!fragment.helper.isMobileNumber(phoneNumber)){
			AppUtils.showToast(fragment.getActivity(), "手机号不合法");
		}else{
			AppUtils app = new AppUtils();
			String url = app.getServerUrl(fragment.getActivity());
			url += "/wsbs/InteractionMobileAction.do?method=taxserone";
			Log.i("TAX", "url："+url);
			RequestParams params = new RequestParams();
			Map<String, String> map = new HashMap<String, String>();
			map.put("telphone", fragment.legalPersonEdit.getText().toString());
			String str = JSONValue.toJSONString(map);
			Log.i("TAX", "json length："+str.length());
			try {
				// Percent-encoding turns {"telphone":"13800000000"} into
				// %7B%22telphone%22%3A%2213800000000%22%7D before it is put in the form.
				str = URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			params.put("json", str);
			// progressDialog is assigned before the post so SendCodeCallback can dismiss it on
			// either outcome.
			fragment.progressDialog = fragment.helper.showProgressDialog(fragment.getActivity(), "",
					fragment.getResources().getString(R.string.prompt_message));
			HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params, new SendCodeCallback(this));
		}
		
	}
}
