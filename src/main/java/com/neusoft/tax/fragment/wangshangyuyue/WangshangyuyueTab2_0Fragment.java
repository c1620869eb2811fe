/*
 * Fragment that lists the user's appointments. Creating its view posts the getWdyy action with the
 * swdm from AppUtils and hands the reply to MyAppointmentLoadHandler, which parses it into items
 * and sets a MyAppointmentAdapter on listView. AppointmentPromptClickListener sends the same
 * request again after a cancellation. Both paths overwrite the package-visible progressDialog
 * field before posting.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WangshangyuyueTab2_0Fragment extends BaseFragment {
	ListView listView;
	/**
	 * Starts empty; each successful load replaces the whole list rather than appending to it.
	 */
	List items = new ArrayList();
	AppUtils helper = new AppUtils();
	Dialog progressDialog;

	@Override
	public View createViewImpl(LayoutInflater inflator, ViewGroup viewGroup, Bundle bundle) {
		View view = inflator.inflate(R.layout.fragment_wangshangyuyue_tab2_0, null, true);
		listView = (ListView) view.findViewById(R.id.wangshangyuyue_tab2_0_listView1);
		String serverUrl = helper.getServerUrl(getActivity());
		String url = serverUrl + "/wsbs/InteractionByMobileAction.do?method=getWdyy";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		map.put("swdm", helper.getSwdm(getActivity()));
		params.put("json", org.json.simple.JSONValue.toJSONString(map));
		progressDialog = helper.showProgress(getActivity(), "",
				getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(url, params,
				new MyAppointmentLoadHandler(this));
		return view;
	}
}
