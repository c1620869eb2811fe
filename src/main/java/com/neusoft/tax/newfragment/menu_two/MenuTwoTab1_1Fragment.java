/*
 * Lists the records held by the hosting MenuTwoActivity's payment model, one row per
 * AssessmentOrder, showing order number, period, date and total amount. Rows are HashMaps whose
 * four keys SimpleAdapter binds, in order, to four text views of the row layout. Tapping a row
 * goes to HeDingDanItemClickListener and the back button goes to ShowDialogClickListener, each
 * given this fragment.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentDetail;
import com.neusoft.tax.newfragment.menu_two.model.AssessmentOrder;
import com.neusoft.tax.newfragment.menu_two.model.QueryParams;
import com.neusoft.tax.newfragment.menu_two.model.TableData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuTwoTab1_1Fragment extends BaseFragment {

	private ListView listView;
	private SimpleAdapter listAdapter;
	private Button backButton;
	private List<HashMap<String, String>> rows;
	List<AssessmentOrder> records;
	List<AssessmentDetail> items;
	List<HashMap<String, String>> displayRows;
	public TableData taxDetail;
	public QueryParams selectedRecord;
	String startDate;
	String endDate;
	Dialog loadingDialog;
	Dialog errorDialog;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shenbaojiaoshui_tab5_1,
				null, true);
		// The host must be a MenuTwoActivity, or this cast fails. Its model must already hold its
		// record list, because the list is read only once, here.
		taxDetail = ((MenuTwoActivity) getActivity())
				.getPaymentModel();
		listView = (ListView) view
				.findViewById(R.id.shenbaojiaoshui_tab15_1_listView1);
		backButton = (Button) view
				.findViewById(R.id.shenbaojiaoshui_tab15_1_button1);
		rows = new ArrayList<HashMap<String, String>>();
		records = taxDetail.getAdapters();
		// rows is built once from records, so an empty list gives an empty ListView, and later
		// changes to records do not reach the adapter.
		for (int i = 0; i < records.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("HeDingDanHao", records.get(i).getOrderNo());
			map.put("SuoShuQi", records.get(i).getBelongPeriod());
			map.put("HeDingRiQi", records.get(i).getOrderDate());
			map.put("HeJiJinE", records.get(i).getTotalAmount());
			rows.add(map);			
		}
		listAdapter = new SimpleAdapter(getActivity().getBaseContext(), rows,
				R.layout.dinghechaxun_zhubiao, new String[] { "HeDingDanHao",
						"SuoShuQi", "HeDingRiQi", "HeJiJinE" },
				new int[] { R.id.dinghechaxun_zhubiao_textView2,
						R.id.dinghechaxun_zhubiao_textView4,
						R.id.dinghechaxun_zhubiao_textView6,
						R.id.dinghechaxun_zhubiao_textView8 });
		listAdapter.notifyDataSetChanged();
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new HeDingDanItemClickListener(this));
		backButton.setOnClickListener(new ShowDialogClickListener(this));
		return view;
	}

}
