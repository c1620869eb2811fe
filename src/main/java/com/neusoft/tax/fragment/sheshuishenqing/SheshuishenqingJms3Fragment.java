/*
 * Final input page of the flow: it reads the shared application object and wires the submit
 * button, whose listener gets both the fragment and the view so that it can read fields and send
 * the completed application.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.fragment.sheshuishenqing.model.JmsSqInfo;

import java.io.Serializable;

public class SheshuishenqingJms3Fragment extends BaseFragment{

	JmsSqInfo jmsSqInfo;
	
	/**
	 * Falls back to a fresh object when there are no arguments or no "jmsSqInfo" key.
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
				R.layout.fragment_sheshuishenqing_jms3, null, true);
		Button button = ((Button) view
				.findViewById(R.id.fragment_sheshuishenqing_jms3_button));
		button.setOnClickListener(new JmsSubmitClickListener(this,view));
		return view;
	}
}
