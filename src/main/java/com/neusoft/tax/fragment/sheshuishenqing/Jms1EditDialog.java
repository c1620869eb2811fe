/*
 * Dialog for editing one tax item's period start, period end, amount due and relief amount. It
 * holds the item map from the list and prefills its views from that map, falling back to the
 * current year's first and last day when a stored date is missing or unreadable. Date buttons open
 * pickers through the start and end click listeners, and EditDialogConfirmListener validates input
 * and writes back into the same map, using this class's parseDate and fragment reference.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

class Jms1EditDialog extends Dialog{
	final SheshuishenqingJms1Fragment fragment;
	/**
	 * The same map instance the list adapter shows, so writes here appear in the list after
	 * notifyDataSetChanged; onCreate reads it, so it must be set before show(), as the
	 * three-argument constructor does.
	 */
	Map<String,String> item;
	
	public Jms1EditDialog(SheshuishenqingJms1Fragment fragment, Context context){
		super(context,R.style.MyDialog);
		this.fragment = fragment;
	}
	public Jms1EditDialog(SheshuishenqingJms1Fragment fragment, Context context, Map item){
		this(fragment, context);
		this.item = item;
	}
	
	private String formatDate(Date date, String formatString){
		SimpleDateFormat df = new SimpleDateFormat(formatString);
		return df.format(date);
	}
	
	/**
	 * Returns null rather than throwing when parsing fails, so callers see no exception from here.
	 */
	Date parseDate(String dateStr, String formatString){
		SimpleDateFormat df = new SimpleDateFormat(formatString);
		Date date = null;
    	try {
			date = df.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
    	return date;
	}
	
	private Date parseStartDate(String dateStr){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date startDate = null;
    	try {
    		startDate = df.parse(dateStr);
		} catch (Exception e) {
			// Fallback: January 1 of the current year, keeping the current time of day.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.MONTH, Calendar.JANUARY);
			c.set(Calendar.DATE, 1);
			startDate = c.getTime();
			e.printStackTrace();
		}
    	return startDate;
	}
	
	private Date parseEndDate(String dateStr){
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date endDate = null;
    	try {
    		endDate = df.parse(dateStr);
		} catch (Exception e) {
			// Fallback: move to next year, set January 1, then step back one day, giving December
			// 31 of the current year; a null ssqz also lands here because parsing null throws.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.YEAR, +1);
			c.set(Calendar.MONTH, Calendar.JANUARY);
			c.set(Calendar.DATE, 1);
			c.add(Calendar.DATE, -1);
			endDate = c.getTime();
			e.printStackTrace();
		}
    	return endDate;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_sheshuishenqing_jms_1);
		
		//起始时间
		TextView startDateTextView = (TextView)findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout1_textView);
		startDateTextView.setText(formatDate(parseStartDate(item.get("ssqq")),"yyyy-MM-dd"));
		Button dateButton = (Button)findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout1_button);
		dateButton.setOnClickListener(new StartDateClickListener(this, startDateTextView));
		
		//结束时间
		TextView endDateTextView = (TextView)findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout2_textView);
		endDateTextView.setText(formatDate(parseEndDate(item.get("ssqz")),"yyyy-MM-dd"));
		Button dateButton2 = (Button)findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout2_button);
		dateButton2.setOnClickListener(new EndDateClickListener(this, endDateTextView));
		
		//应缴税额
		EditText editText1 = (EditText)findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout_editText);
		editText1.setText(item.get("yjse"));
		
		//减免税额
		EditText editText2 = (EditText)findViewById(R.id.dialog_sheshuishenqing_jms_1_relativeLayout0_editText);
		editText2.setText(item.get("jmse"));
		
		Button button = (Button)findViewById(R.id.dialog_sheshuishenqing_jms_1_button);
		button.setOnClickListener(new EditDialogConfirmListener(this, editText1, editText2, startDateTextView, endDateTextView));
	}
}
