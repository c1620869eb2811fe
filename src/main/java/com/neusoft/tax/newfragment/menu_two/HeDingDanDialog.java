/*
 * Cancelable dialog that lists the assessment details handed in by the query handler. onCreate
 * turns each AssessmentDetail into a map of item name, period and amount. A SimpleAdapter then
 * binds those maps to three text views in each list row. The dialog's button starts the follow-up
 * request in HeDingDanRefreshClickListener, which reads the fragment field and resets rowsResult.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class HeDingDanDialog extends Dialog{
	final HDDMakeFragment fragment;
	Button button;
	ListView listView;
	SimpleAdapter adapter;
	List<HashMap<String, String>> rows;
	List<HashMap<String, String>> rowsResult;
	List<AssessmentDetail> items;
	Context context;
	
	/**
	 * items is a raw List whose elements are read as AssessmentDetail. The query handler passes
	 * the fragment's itemList reference here.
	 */
	public HeDingDanDialog(HDDMakeFragment fragment,Context context, int theme,List items) {
		super(context, theme);
		this.fragment  = fragment;
		this.context = context;
		this.items = items;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mx_dialog_display);
		setCancelable(true);
		
		listView = (ListView)findViewById(R.id.mx_dialog_display_listView1);
		
		rows = new ArrayList<HashMap<String,String>>();
		for (int i = 0; i < items.size(); i++) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("PingMu", items.get(i).getItemName());
			row.put("SuoShuQi", items.get(i).getPeriod());
			row.put("JinE", items.get(i).getAmount());
			rows.add(row);
		}
		// The key array and the view id array are matched by position: PingMu fills textView2,
		// SuoShuQi fills textView4 and JinE fills textView6.
		adapter = new SimpleAdapter(context,
				rows,
				R.layout.hedingdan_mx, new String[] { "PingMu", "SuoShuQi",
						"JinE" }, new int[] { R.id.hedingdan_mx_textView2,
						R.id.hedingdan_mx_textView4, R.id.hedingdan_mx_textView6 });
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		
		button = (Button) findViewById(R.id.mx_dialog_display_button1);
		button.setOnClickListener(new HeDingDanRefreshClickListener(this));
	}
}
