/*
 * Builds this screen's view and at once starts an asynchronous POST of URL-encoded JSON to the
 * server's sdhhd action. A loading dialog is shown and handed, together with this fragment, to
 * MenuTwoTab2_0QueryHandler. The submit button gets a MenuTwoTab2_0QueryClickListener bound to
 * this fragment. The package-private fields are the state those classes can reach through the
 * fragment reference.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.model.QueryParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public class MenuTwoTab2_0Fragment extends BaseFragment {

	@Override
	public View createViewImpl(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shenbaojiaoshui_tab6_0, null, true);
		this.listView = ((ListView)view.findViewById(R.id.shenbaojiaoshui_tab16_0_listView1));
		this.submitButton = ((Button)view.findViewById(R.id.shenbaojiaoshui_tab16_0_button1));
		// dataList starts empty before the request is sent, because createViewImpl returns before
		// any response arrives.
		this.dataList = new ArrayList();
		String url = new AppUtils().getServerUrl(getActivity()); 
		url += "/wsbs/InteractionByMobileAction.do?method=sdhhd";
		Map itemParams = new HashMap();
		itemParams.put("items", "");
		// The body is always a JSON object with a single empty "items" value.
		jsonStr = JSONValue.toJSONString(itemParams);
		try {
			// UTF-8 is always supported, so the catch is not reached in practice. If it were,
			// jsonStr would keep the unencoded JSON.
			jsonStr = URLEncoder.encode(jsonStr, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams requestParams = new RequestParams(); 
		requestParams.put("json", jsonStr);
		AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(MenuTwoTab2_0Fragment.this.getActivity().getBaseContext());
		// The loading dialog is held only by the handler created below, so closing it is left to
		// the response path.
		Dialog dialog = new AppUtils().showLoadingDialog(MenuTwoTab2_0Fragment.this.getActivity(), "", MenuTwoTab2_0Fragment.this.getActivity().getResources().getString(R.string.prompt_message));
		client.post(url, requestParams,
				new MenuTwoTab2_0QueryHandler(this, dialog));
		this.submitButton.setOnClickListener(new MenuTwoTab2_0QueryClickListener(this));
		
		((MenuTwoActivity)getActivity()).setBackStep("60");
		return view;
	}
	
	ListView listView;
	
	private Button submitButton;

	SimpleAdapter adapter;
	
	public QueryParams payerInfo;
	private String jsonStr;
	String payload;
	List<HashMap<String, String>> dataList;
	String text1 = "";
	String text2 = "";
	String text3 = "";
}
