/*
 * Records a tapped time-slot row. It stores the row position as the fragment's selectedIndex and
 * highlights the row's first text view. It then copies both row texts into the fragment's two
 * hidden text views and notifies the adapter so its rows are rebound.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.neusoft.tax.R;

class TimeSlotClickListener implements OnClickListener
{

	private final int position;
	final TimeSlotAdapter adapter;

	TimeSlotClickListener(TimeSlotAdapter timeSlotAdapter, int position)
	{
		super();
		adapter = timeSlotAdapter;
		this.position = position;
	}

	public void onClick(View v)
	{
		adapter.fragment.selectedIndex=position;
		TextView handlableCounts = (TextView) v.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView1);
		handlableCounts.setBackgroundColor(adapter.context.getResources().getColor(R.color.button_down));
		TextView handlableCounts1 =(TextView) v.findViewById(R.id.wangshangyuyue_yuyueshijianduan_textView2);
		adapter.fragment.hiddenText1.setText(handlableCounts.getText().toString());
		adapter.fragment.hiddenText2.setText(handlableCounts1.getText().toString());
		adapter.notifyDataSetChanged();
	}
}
