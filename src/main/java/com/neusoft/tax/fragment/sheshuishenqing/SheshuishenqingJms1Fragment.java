/*
 * Second page of the flow: it reads the shared application object, requests the collected items
 * for its selected reduction type, and wires the next button. Jms1LoadHandler receives the view
 * and the loading dialog to fill the page when the reply arrives. The view is returned before the
 * reply, so the button can be pressed while loading.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public class SheshuishenqingJms1Fragment extends BaseFragment {

	JmsSqInfo jmsSqInfo;
	/**
	 * Adapter-typed field left for the load handler or the next-step listener to set; this class
	 * only declares it.
	 */
	Jms1ItemAdapter helper;
	
	/**
	 * Same fallback as the other pages: a fresh object when there are no arguments or no
	 * "jmsSqInfo" key.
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
				R.layout.fragment_sheshuishenqing_jms1, null, true);
		AppUtils au=new AppUtils();
		//弹出加载提示框
		Dialog dialog = au.showLoadingDialog(getActivity(), "", getResources()
				.getString(R.string.prompt_message));
		String ip =au.getServerAddress(getActivity());
		
		//获取减免征收项目
		RequestParams params=new RequestParams();
		Map<String, String> means=new HashMap<String, String>();
		// The type chosen on the previous page keys this request; a fresh object built by the
		// fallback carries whatever default JmsSqInfo gives.
		means.put("jmlx_dm", jmsSqInfo.getJmlx_dm());
		params.put("json", JSONValue.toJSONString(means));
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(ip+"/wsbs/InteractionByMobileAction.do?method=getSqJmZsxm", params, new Jms1LoadHandler(this, view, dialog));
		//按钮绑定监听器
		Button button = ((Button) view
				.findViewById(R.id.fragment_sheshuishenqing_jms1_button));
		// The listener receives the fragment, so it can read jmsSqInfo and the helper field when
		// moving on.
		button.setOnClickListener(new Jms1NextClickListener(this));
		return view;
	}
}
