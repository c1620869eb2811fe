/*
 * Builds the query-code form: two text fields, a query button and a verification-code image. On
 * creation it requests the image from the server's generate endpoint, and
 * InfoVerifyCodeLoadHandler puts the decoded result into verifyCodeView, which is why that field
 * is package-visible. Tapping the image starts a fresh request, and the button hands the inputs to
 * QueryButtonClickListener.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

public class FapiaofangweiTab2_1Fragment extends BaseFragment{
	private EditText invoiceCodeEdit;
	private EditText verifyCodeEdit;
	ImageView verifyCodeView;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_fapiaofangwei_tab2_1, null, true);
		
		Button queryButton = (Button)view.findViewById(R.id.fragment_fapiaofangwei_tab2_1_button);
		verifyCodeView = (ImageView)view.findViewById(R.id.fragment_fapiaofangwei_tab2_1_yanzhengma);
		invoiceCodeEdit = (EditText)view.findViewById(R.id.fragment_fapiaofangwei_tab2_1_editText1);
		verifyCodeEdit = (EditText)view.findViewById(R.id.fragment_fapiaofangwei_tab2_1_editText2);
		
		// The listener gets the root view and looks the fields up again itself, rather than using
		// the fields kept here.
		queryButton.setOnClickListener(new QueryButtonClickListener(this,view));
		
		AppUtils appUtils = new AppUtils();
		String myurl = appUtils.getServerUrl(getActivity());
		String url = myurl+"/generate?codename=verifycode";
		HttpClientManager httpManager = HttpClientManager.getInstance();
		// The request is asynchronous; the image appears only when the handler's success callback
		// runs.
		httpManager.getHttpClient(getActivity()).get(url, new InfoVerifyCodeLoadHandler(this));
		
		verifyCodeView.setOnClickListener(new VerifyCodeImageClickListener(this));
		
		return view;
	}
	

}
