/*
 * Validates the report form of NashuifuwuTab2_0_0Fragment and posts it to the server. Five fields
 * are required and are checked in a fixed order; the first empty one gets a toast and the focus,
 * and nothing is sent. When all pass, the nine fields are gathered into a map and turned into a
 * JSON string. That string is URL-encoded and sent as one json parameter while a progress dialog
 * shows. The reply goes to a ReportSubmitHandler, which holds this listener to reach the fragment.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 举报信息提交按钮点击事件
 * </p>
 * 
*/
class ReportSubmitClickListener implements View.OnClickListener {
	
	final NashuifuwuTab2_0_0Fragment fragment;
	
	ReportSubmitClickListener(NashuifuwuTab2_0_0Fragment fragment){
		this.fragment=fragment;
	}

	public void onClick(View v) {
		// Only editText4, 6, 7, 8 and 9 are checked; editText1, 2, 3 and 5 may be empty and are
		// then sent as empty strings.
		if (TextUtils.isEmpty(fragment.editText4.getText())) {//被举报人
			AppUtils.showToast(fragment.getActivity(), "被举报人姓名不可以为空");
			fragment.editText4.requestFocus();
		}else if (TextUtils.isEmpty(fragment.editText6.getText())) {//被举报人
			AppUtils.showToast(fragment.getActivity(), "被举报人地址不可以为空");
			fragment.editText6.requestFocus();
		} else if (TextUtils.isEmpty(fragment.editText7.getText())) {
			AppUtils.showToast(fragment.getActivity(), "举报标题不可以为空");
			fragment.editText7.requestFocus();
		}else if (TextUtils.isEmpty(fragment.editText8.getText())) {
			AppUtils.showToast(fragment.getActivity(), "举报内容不可以为空");
			fragment.editText8.requestFocus();
		}
		
		else if (TextUtils.isEmpty(fragment.editText9.getText())) {//查询密码
			AppUtils.showToast(fragment.getActivity(), "查询密码不可以为空");
			fragment.editText9.requestFocus();
		} else {
			
			
		
			String url = fragment.utils.getServerUrl(fragment.getActivity());
			// The action path is appended to the base server URL that utils reads for this
			// activity.
			url += "/wsbs/nsfwByMobileAction.do?method=ssjbsendMessage";
			RequestParams params = new RequestParams();
			
			//业务参数
			Map paramMap = new HashMap();
			paramMap.put("jbrmc", fragment.editText1.getText().toString());
			paramMap.put("jbrdh", fragment.editText2.getText().toString());
			paramMap.put("jbrdz", fragment.editText3.getText().toString());
			paramMap.put("bjbrmc", fragment.editText4.getText().toString());
			paramMap.put("bjbrdh", fragment.editText5.getText().toString());
			paramMap.put("bjbrdz", fragment.editText6.getText().toString());
			paramMap.put("jbbt", fragment.editText7.getText().toString());
			paramMap.put("jbnr", fragment.editText8.getText().toString());
			paramMap.put("cxmm", fragment.editText9.getText().toString());

			// The map is a raw type, so any value type would be accepted; here all nine values are
			// Strings.
			String json =JSONValue.toJSONString(paramMap);
			// URLEncoder.encode without a charset argument uses the platform default encoding.
			params.put("json", URLEncoder.encode(json));
			// The dialog is stored on the fragment because the handler dismisses it through the
			// fragment on each outcome, so it must be assigned before the post starts.
			fragment.progressDialog = fragment.utils.showProgressDialog(fragment.getActivity(), "", fragment.getResources().getString(R.string.prompt_message));
			HttpClientManager.getInstance().getHttpClient(fragment.getActivity().getBaseContext()).post(url, params, new ReportSubmitHandler(this));								
		}
	}
}
