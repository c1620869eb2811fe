/*
 * Fragment for the detail step of one appointment. It reads the AppointmentInfo model from the
 * hosting WangshangyuyueActivity, attaches DateDialogOpener to the first button and
 * SubmitAppointmentListener to the second, and loads data for that model from the getYyFwDt
 * action. The request is sent on every view creation, and the reply goes to ServiceDetailHandler
 * along with this fragment.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.R;
import com.neusoft.tax.WangshangyuyueActivity;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;
import com.neusoft.tax.fragment.shuiwuzhuce.CertType;

import java.util.HashMap;
import java.util.Map;

public class WangshangyuyueTab1_1Fragment extends BaseFragment {
	Button firstButton;
	Button secondButton;
	Spinner spinner;
	GridView gridView;
	ArrayAdapter adapter;
	TextView textView;
	TextView hiddenText1;
	TextView hiddenText2;
	/**
	 * Starts at -1, outside every valid grid position, which begin at 0.
	 */
	int selectedIndex = -1;
	CertType gridItems[];
	AppUtils helper = new AppUtils();
	Dialog progressDialog;

	@Override
	public View createViewImpl(LayoutInflater inflator, ViewGroup viewGroup, Bundle bundle) {
		View view = inflator.inflate(R.layout.fragment_wangshangyuyue_tab1_1, null, true);
		// The host must be a WangshangyuyueActivity; any other host throws ClassCastException
		// here, before any view is wired.
		WangshangyuyueActivity activity = (WangshangyuyueActivity) getActivity();
		AppointmentInfo appointment = activity.getModel();
		textView = (TextView) view.findViewById(R.id.wangshangyuyue_tab1_1_textView3);
		hiddenText1 = (TextView) view.findViewById(R.id.wangshangyuyue_tab1_1_hiddenTextView1);
		hiddenText2 = (TextView) view.findViewById(R.id.wangshangyuyue_tab1_1_hiddenTextView2);
		firstButton = (Button) view.findViewById(R.id.wangshangyuyue_tab1_1_button1);
		secondButton = (Button) view.findViewById(R.id.wangshangyuyue_tab1_1_button2);
		spinner = (Spinner) view.findViewById(R.id.wangshangyuyue_tab1_1_spinner1);
		gridView = (GridView) view.findViewById(R.id.wangshangyuyue_tab1_1_gridView1);
		firstButton.setOnClickListener(new DateDialogOpener(this));
		secondButton.setOnClickListener(new SubmitAppointmentListener(this));
		String serverUrl = helper.getServerUrl(getActivity());
		String url = serverUrl + "/wsbs/InteractionByMobileAction.do?method=getYyFwDt";
		RequestParams params = new RequestParams();
		Map map = new HashMap();
		// The JSON body carries the model's tax code as swdm, its business-type code as yyywlx_dm,
		// and qqlx fixed at 01. Because it is built from a HashMap, the key order in the JSON text
		// is not fixed.
		map.put("swdm", appointment.getTaxCode());
		map.put("yyywlx_dm", appointment.getBusinessTypeCode());
		map.put("qqlx", "01");
		params.put("json", org.json.simple.JSONValue.toJSONString(map));
		// Kept in a field so the reply handler, which is given this fragment, can dismiss it.
		progressDialog = helper.showProgress(getActivity(), "",
				getResources().getString(R.string.prompt_message));
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(url, params,
				new ServiceDetailHandler(this));
		return view;
	}
}
