/*
 * Lists AssessmentDetail items in a dialog. The constructor only stores the list, and onCreate
 * turns each item into a three-entry map that a SimpleAdapter binds to three text views per row.
 * The dialog's button gets a SubmitClickListener, whose response handler later writes text1 to
 * text3 on this dialog and reaches the fragment through it.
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

class DetailDialog extends Dialog {
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.mx_dialog_display);
		setCancelable(true);

		this.listView = ((ListView) findViewById(R.id.mx_dialog_display_listView1));

		// The rows are rebuilt from items on every onCreate, so the list must be passed to the
		// constructor before the dialog is shown. An empty list gives an empty ListView.
		this.dataList = new ArrayList();
		for (int j = 0; j < this.items.size(); j++) {
			// Each item gets a new map; reusing one map would make every row show the last item's
			// values.
			this.rowMap = new HashMap();
			this.rowMap.put("PingMu", ((AssessmentDetail) this.items.get(j))
					.getItemName());
			this.rowMap
					.put("SuoShuQi", ((AssessmentDetail) this.items.get(j))
							.getPeriod());
			this.rowMap.put("JinE", ((AssessmentDetail) this.items.get(j))
					.getAmount());
			this.dataList.add(this.rowMap);
		}
		// The key array and the view-id array pair up by position: PingMu goes to textView2,
		// SuoShuQi to textView4 and JinE to textView6. The fragment's activity supplies the
		// context, so the fragment must still be attached.
		this.adapter = new SimpleAdapter(this.fragment.getActivity(),
				this.dataList, R.layout.hedingdan_mx, new String[] { "PingMu",
						"SuoShuQi","JinE"}, new int[] {
						R.id.hedingdan_mx_textView2,R.id.hedingdan_mx_textView4,R.id.hedingdan_mx_textView6});
		this.adapter.notifyDataSetChanged();
		this.listView.setAdapter(this.adapter);
		this.closeButton = ((Button) findViewById(R.id.mx_dialog_display_button1));
		// This button does more than close the dialog: its listener dismisses the dialog and then
		// starts the follow-up request.
		this.closeButton.setOnClickListener(new SubmitClickListener(this));
	}

	public DetailDialog(MenuTwoTab1_1Fragment fragment, Context context,
			int theme, List<AssessmentDetail> list) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
		this.items = list;
	}

	Context context;

	final MenuTwoTab1_1Fragment fragment;

	Button closeButton;

	List<AssessmentDetail> items;

	List<HashMap<String, String>> dataList;

	SimpleAdapter adapter;

	ListView listView;

	HashMap<String, String> rowMap;

	boolean initialized = false;

	String text1;

	String text2;

	String text3;

}
