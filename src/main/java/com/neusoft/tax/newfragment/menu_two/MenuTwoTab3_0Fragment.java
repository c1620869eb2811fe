/*
 * Builds a two-spinner query screen. While building it, the code posts the taxpayer serial number
 * read from AppUtils, as URL-encoded JSON, to the getSbdjxxnew action. The response goes to
 * MenuTwoTab3_0QueryHandler along with the loading dialog. Selections on the first spinner go to
 * AgencySelectionListener and button clicks to QueryClickListener, and each of these is bound to
 * this fragment. The spinner adapters, option lists and selected-record fields are not set here.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;
import com.neusoft.tax.newfragment.menu_two.model.TableData;
import com.neusoft.tax.newfragment.menu_two.model.TableRecord;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;

public class MenuTwoTab3_0Fragment extends BaseFragment {

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shenbaojiaoshui_tab5_0, null, true);
		firstSpinner = (Spinner)view.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner1);
		secondSpinner = (Spinner)view.findViewById(R.id.shenbaojiaoshui_tab5_0_spinner2);
		this.button = ((Button)view.findViewById(R.id.shenbaojiaoshui_tab5_0_button));
		AppUtils appUtil = new AppUtils();
		// taxItems starts empty before the request goes out, since the response arrives only after
		// this method returns.
		taxItems = new ArrayList();
		String url = appUtil.getServerUrl(getActivity()); 
		url += "/wsbs/InteractionByMobileAction.do?method=getSbdjxxnew";
		String nsrlsh = appUtil.getTaxpayerSerialNo(getActivity());
		Map itemParams = new HashMap();
		// The body is a single-key JSON object. A null serial number would be written as JSON
		// null.
		itemParams.put("nsrlsh", nsrlsh);
		encodedJson = JSONValue.toJSONString(itemParams);
		try {
			// UTF-8 is always supported. If encoding did fail, the unencoded JSON would be sent.
			encodedJson = URLEncoder.encode(encodedJson, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		RequestParams requestParams = new RequestParams(); 
		requestParams.put("json", encodedJson);
		AsyncHttpClient client = HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext());
		Dialog dialog = new AppUtils().showLoadingDialog(getActivity(), "", getResources().getString(R.string.prompt_message));
		client.post(url, requestParams, new MenuTwoTab3_0QueryHandler(this, dialog));
		// Listeners are attached right after the post, so a selection or click can happen before
		// the response has arrived.
		this.firstSpinner.setOnItemSelectedListener(new AgencySelectionListener(
				this));
		this.button.setOnClickListener(new QueryClickListener(this));
		
		return view;
	}
	Spinner firstSpinner;
	Spinner secondSpinner;
	ArrayAdapter<String> firstAdapter;
	ArrayAdapter<String> secondAdapter;
	List<String> firstList;
	List<String> secondList;
	List<TableRecord> taxItems;
	public TableData taxOptions;
	List<ListRowData> orderItems;
	TableRecord selectedItem;
	ListRowData selectedOrder;
	private Button button;
	String encodedJson;
	
}
