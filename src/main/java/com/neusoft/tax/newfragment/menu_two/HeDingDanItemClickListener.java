/*
 * Handles a tap on an assessment order in the list fragment. It takes the order number at the
 * tapped position from the fragment's records and posts it as JSON to the queryHeDingMX action. A
 * progress dialog is shown, and HeDingMXResponseHandler fills the fragment's items with the detail
 * rows. Fragment fields serve as shared state: endDate keeps the server URL for the later cancel
 * request, and startDate carries the encoded request body.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentOrder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.base.HttpClientManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONValue;

class HeDingDanItemClickListener implements AdapterView.OnItemClickListener {

	final MenuTwoTab1_1Fragment fragment;

	HeDingDanItemClickListener(MenuTwoTab1_1Fragment fragment) {
		this.fragment =fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		/***********************************
		 * 实现列表点击事件后处理内容开始
		 */

		AppUtils util = new AppUtils();

		// A fresh items list is created before each request because the reply handler only appends
		// to it; without this, details of earlier taps would pile up.
		fragment.items = new ArrayList<AssessmentDetail>();

		// 获取服务端访问地址
		fragment.endDate = (util.getServerUrl(fragment.getActivity()));

		// endDate was just set to the server URL, which DetailCancelListener reuses if the detail
		// dialog is cancelled.
		String uri = (new StringBuilder(String.valueOf(fragment.endDate)))
				.append("/wsbs/InteractionByMobileAction.do?method=queryHeDingMX")
				.toString();

		Map<String, String> map = new HashMap<String, String>();
		// position indexes records directly, so records must match the list's row order.
		map.put("hddh", ((AssessmentOrder) fragment.records.get(position)).getOrderNo());

		fragment.startDate = JSONValue.toJSONString(map);
		try {
			// On encoding failure the raw JSON is sent unchanged.
			fragment.startDate = URLEncoder.encode(fragment.startDate, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams param = new RequestParams();
		param.put("json", fragment.startDate);

		// 获取异步httpClient对象
		AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(
				fragment.getActivity().getBaseContext());
		// 显示数据提示对话
		Dialog dialog = new AppUtils().showProgressDialog(this.fragment.getActivity(),
				"", this.fragment.getActivity().getResources()
						.getString(R.string.prompt_message));
		// The dialog goes to the handler, which dismisses it on success, failure or parse error.
		client.post(uri, param, new HeDingMXResponseHandler(this,dialog));

	}
}
