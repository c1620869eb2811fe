/*
 * Result page of the flow: it reads the shared application object from the arguments and shows its
 * result text in a single text view, with no network request of its own.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.fragment.sheshuishenqing.model.JmsSqInfo;

import java.io.Serializable;

public class SheshuishenqingJms4Fragment extends BaseFragment{


	private JmsSqInfo jmsSqInfo;
	
	/**
	 * Without arguments or the key, a fresh object is used, so the text shown is whatever result
	 * it holds by default.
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
				R.layout.fragment_sheshuishenqing_jms4, null, true);
		TextView tv = ((TextView) view
				.findViewById(R.id.fragment_sheshuishenqing_jms4_textView));
		tv.setText(jmsSqInfo.getResult());
		return view;
	}
	
}
