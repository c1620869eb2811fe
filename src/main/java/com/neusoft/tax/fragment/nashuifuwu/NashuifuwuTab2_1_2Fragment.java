/*
 * Builds a read-only detail screen of ten text views and a button, and requests its content from
 * the server as soon as the view is created. The query number and password are taken from the
 * nashuifuwuLoader credentials on NashuifuwuActivity, so they must be set before this fragment is
 * shown. The request opens a progress dialog stored in progressDialog, and ReportDetailHandler,
 * given this fragment, receives the reply. The button gets a BackButtonListener.
 */
package com.neusoft.tax.fragment.nashuifuwu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.neusoft.tax.NashuifuwuActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

import org.json.simple.JSONValue;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NashuifuwuTab2_1_2Fragment extends BaseFragment{
	public ScrollView scrollView;
	/**
	 * The ten info views are public, so code outside this class, such as the reply handler that
	 * receives this fragment, can write to them.
	 */
	public TextView infoView0;
	public TextView infoView1;
	public TextView infoView2;
	public TextView infoView3;
	public TextView infoView4;
	public TextView infoView5;
	public TextView infoView6;
	public TextView infoView7;
	public TextView infoView8;
	public TextView infoView9;
	public Button submitButton;

	/**
	 * Replaced on every request. It is package-visible so other classes in this package can reach
	 * it.
	 */
	Dialog progressDialog;
	AppUtils commonHelper=new AppUtils();
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the attachToRoot flag has no effect, and the inflated layout itself is
		// returned.
		View view=inflater.inflate(R.layout.fragment_nashuifuwu_tab2_1_2, null, true);
		infoView0=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView0);
		infoView1=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView1);
		infoView2=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView2);
		infoView3=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView3);
		infoView4=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView4);
		infoView5=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView5);
		infoView6=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView6);
		infoView7=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView7);
		infoView8=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView8);
		infoView9=(TextView) view.findViewById(R.id.nashuifuwu_tab2_1_2_textView9);
		submitButton=(Button)view.findViewById(R.id.nashuifuwu_tab2_1_2_button1);
		scrollView=(ScrollView)view.findViewById(R.id.nashuifuwu_tab2_1_2_scrollView1);
		
		submitButton.setOnClickListener(new BackButtonListener(this));
		
		// The cast requires the host activity to be NashuifuwuActivity. Any other host throws
		// ClassCastException here.
		QueryCredentials credentials=((NashuifuwuActivity)getActivity()).nashuifuwuLoader;

		String host=commonHelper.getBaseUrl(getActivity());
		String url=host+"/wsbs/nsfwByMobileAction.do?method=ssjbshowMessage";
		
		RequestParams params=new RequestParams();
		Map<String,String> parameter=new HashMap<String,String>();
		// These request keys are upper-case CXHM and CXMM, unlike the lower-case keys used when a
		// complaint is submitted.
		parameter.put("CXHM", credentials.getQueryNumber());
		parameter.put("CXMM", credentials.getQueryPassword());
		// The JSON text is URL-encoded with the platform default charset and sent as the single
		// form field "json".
		params.put("json", URLEncoder.encode(JSONValue.toJSONString(parameter)));
		
		// The dialog is shown before the post so it covers the wait for the reply.
		progressDialog=commonHelper.showProgressDialog(getActivity(),"",getResources().getString(R.string.prompt_message));
		// Each call of createViewImpl sends a fresh request and replaces progressDialog.
		HttpClientManager.getInstance().getHttpClient(getActivity().getBaseContext()).post(url,params,new ReportDetailHandler(this));
		return view;
	}

}
