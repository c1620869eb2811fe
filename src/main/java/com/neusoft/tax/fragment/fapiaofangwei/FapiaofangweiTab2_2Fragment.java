/*
 * Builds the invoice code and number query screen: a query button handled by
 * InvoiceQueryClickListener and a verification-code image. On creation it requests an image from
 * the server's generate endpoint with CaptchaImageHandler, and taps on the image go to
 * CaptchaClickListener.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.HttpClientManager;

public class FapiaofangweiTab2_2Fragment extends BaseFragment{

	/**
	 * Package-visible rather than private, so other classes in this package can reach it.
	 */
	ImageView verifyCodeView;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_fapiaofangwei_tab2_2, null, true);
		
		Button queryButton = (Button)view.findViewById(R.id.fragment_fapiaofangwei_tab2_2_button1);
		verifyCodeView = (ImageView)view.findViewById(R.id.fragment_fapiaofangwei_tab2_2_yanzhengma);
		
		queryButton.setOnClickListener(new InvoiceQueryClickListener(this,view));
		
		AppUtils appUtils = new AppUtils();
		String myurl = appUtils.getServerUrl(getActivity());
		// Same verification-code URL as the query-code screen: the server base from AppUtils plus
		// the generate path.
		String url = myurl+"/generate?codename=verifycode";
		HttpClientManager httpManager = HttpClientManager.getInstance();
		httpManager.getHttpClient(getActivity()).get(url, new CaptchaImageHandler(this));
		
		verifyCodeView.setOnClickListener(new CaptchaClickListener(this));
		
		return view;
	}

}
