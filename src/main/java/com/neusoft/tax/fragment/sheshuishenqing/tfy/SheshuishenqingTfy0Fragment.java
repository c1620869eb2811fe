/*
 * Builds the first page of the Tfy request: a serial-number box prefilled through AppUtils, two
 * date labels set by picker listeners, a spinner of three fixed reasons and a remark box. The
 * package-private view fields are the state the listeners share. StartDateSetListener and
 * EndDateSetListener write the date labels, while TfySubmitClickListener reads every field and
 * uses parseDate and dialogUtils on submit. These fields are filled only in createViewImpl, so the
 * listeners work only after the view is built.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 涉税申请，停复业预申请，页面一
 */

public class SheshuishenqingTfy0Fragment extends BaseFragment {
	
	EditText serialNoEdit;// 纳税人流水号，用户输入
	TextView startDateText;// 停业起始日期
	TextView endDateText;// 停业截止日期
	
	Spinner reasonSpinner;// 申请原因类型
	EditText remarkEdit;// 备注，用户输入
	
	/**
	 * A single AppUtils instance, used here for the prefilled serial number and by
	 * TfySubmitClickListener for the loading dialog and server address.
	 */
	AppUtils dialogUtils = new AppUtils();
	
	/**
	 * The codes 01, 02 and 03 are what gets submitted; the names are only what the spinner shows,
	 * and the array order is the list order.
	 */
	private ReasonType[] buildReasonTypes() {
		// 创建ReasonType[]选项
		
		ReasonType[] reasonTypes = new ReasonType[3];
		
		reasonTypes[0] = new ReasonType(this);
		reasonTypes[0].setCode("01");
		reasonTypes[0].setName("装修");
		
		reasonTypes[1] = new ReasonType(this);
		reasonTypes[1].setCode("02");
		reasonTypes[1].setName("春节长假");
		
		reasonTypes[2] = new ReasonType(this);
		reasonTypes[2].setCode("03");
		reasonTypes[2].setName("其他");
		
		return reasonTypes;
	}
	
	/**
	 * Uses the same yyyy-MM-dd pattern the date listeners write; text that fails to parse returns
	 * null instead of throwing, and the submit listener treats null as no date chosen.
	 */
	public Date parseDate(String dataString)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  	
		Date dt = null;	
		try
		{
			dt = sdf.parse(dataString);
		}catch(ParseException e)
		{
			e.printStackTrace();
		}
		
		return dt;
	}
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View fragmentLayoutView = inflater.inflate(R.layout.fragment_sheshuishenqing_tfy0, null, true);
		
		// 纳税人流水号，用户输入
		serialNoEdit = (EditText) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_editText);
		serialNoEdit.setText(dialogUtils.getTaxpayerSerialNo(getActivity()));

		// 停业起始日期
		Calendar mCalendar = Calendar.getInstance();
		startDateText  = (TextView) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout1_textView);		
		Button startSelectDateButton = (Button)fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout1_button);
		startSelectDateButton.setOnClickListener(new StartDateClickListener(this,mCalendar));

		// 停业截止日期
		endDateText  = (TextView) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout2_textView);
		Button endSelectDateButton = (Button)fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_relativeLayout2_button);
		endSelectDateButton.setOnClickListener(new EndDateClickListener(this,mCalendar));

		// 申请原因类型
		ReasonType[] reasonTypes = buildReasonTypes();
		reasonSpinner = (Spinner) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_spinner1);
		ArrayAdapter<ReasonType> reasonAdapter = new ArrayAdapter<ReasonType>(this.getActivity(), R.layout.spinnew_text_top_new, reasonTypes);
		reasonAdapter.setDropDownViewResource(R.layout.spinnew_text_down_new);
		reasonSpinner.setAdapter(reasonAdapter);
		reasonSpinner.setVisibility(View.VISIBLE);
		
		// 备注，用户输入
		remarkEdit = (EditText) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_editText2);
		
		// 提交按钮的Listener
		Button submitBtn = (Button) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy0_button);
		submitBtn.setOnClickListener(new TfySubmitClickListener(this));
		
		return fragmentLayoutView;
	}


	

}
