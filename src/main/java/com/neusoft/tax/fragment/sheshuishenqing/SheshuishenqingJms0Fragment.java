/*
 * First page of the reduction-application flow: it reads the shared application object from the
 * arguments and records the tax-office code on it. It then shows a loading dialog and posts a
 * request for the reduction types. The view is returned at once, and the list is filled later by
 * JmsTypeResponseHandler, which also closes the dialog.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.sheshuishenqing.model.JmsSqInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

public class SheshuishenqingJms0Fragment extends BaseFragment {

	/**
	 * Application data passed between the pages of the flow; it is never null once loadArguments
	 * has run.
	 */
	JmsSqInfo jmsSqInfo;
	
	/**
	 * Uses the "jmsSqInfo" argument when present, and otherwise starts a fresh object, both when
	 * there are no arguments and when the key is missing.
	 */
	private void loadArguments() {
		Bundle args = getArguments();
		if (args == null) {
			jmsSqInfo = new JmsSqInfo();
		} else {
			Serializable obj = args.getSerializable("jmsSqInfo");
			if (obj == null) {
				jmsSqInfo = new JmsSqInfo();
			} else {
				jmsSqInfo = (JmsSqInfo) obj;
			}
		}
	}
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		loadArguments();
		
		View view = inflater.inflate(
				R.layout.fragment_sheshuishenqing_jms0, null, true);
		AppUtils au=new AppUtils();
		jmsSqInfo.setSwdm(au.getSwdm(getActivity()));
		//弹出加载提示框
		Dialog dialog = au.showLoadingDialog(getActivity(), "", getResources()
				.getString(R.string.prompt_message));
		String ip =au.getServerAddress(getActivity());
		RequestParams params=new RequestParams();
		Map<String, String> means=new HashMap<String, String>();
		// The filter is sent as a JSON object string in the form field "json", e.g.
		// {"SQLX_DM":"01"}.
		means.put("SQLX_DM", "01");
		params.put("json", JSONValue.toJSONString(means));
		
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(ip+"/wsbs/InteractionByMobileAction.do?method=getSqJmlx", params, new JmsTypeResponseHandler(this, inflater, view, dialog));
		return view;
	}
}
