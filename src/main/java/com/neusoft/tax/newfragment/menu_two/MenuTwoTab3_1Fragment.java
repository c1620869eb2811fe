/*
 * Shows rows of the payment model that the host activity already holds; no request is sent here.
 * createViewImpl reads the model's rows and wraps them in a SelectableRowAdapter. It then binds
 * four listeners, for item clicks, the pay button, the jk button and select-all, each given this
 * fragment so it can reach sumText, selectAll, adapter and orderItems.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.tax.MenuTwoActivity;
import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.newfragment.menu_two.adapter.SelectableRowAdapter;
import com.neusoft.tax.newfragment.menu_two.model.DetailItem;
import com.neusoft.tax.newfragment.menu_two.model.ListRowData;
import com.neusoft.tax.newfragment.menu_two.model.QueryParams;
import com.neusoft.tax.newfragment.menu_two.model.TableData;

import java.util.HashMap;
import java.util.List;

public class MenuTwoTab3_1Fragment extends BaseFragment {
	@Override
	public View createViewImpl(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_shenbaojiaoshui_tab_rural, null, true);
		// The host must be a MenuTwoActivity with a payment model already set; a null model makes
		// getRows below throw NullPointerException.
		this.taxOptions = ((MenuTwoActivity) getActivity()).getPaymentModel();
		this.listView = ((ListView) view
				.findViewById(R.id.shenbaojiaoshui_tabrural_listView1));
		this.payButton = ((Button) view
				.findViewById(R.id.shenbaojiaoshui_tabrural_button1));
		this.jkButton = ((Button) view
				.findViewById(R.id.shenbaojiaoshui_tabrural_butjk));
		this.selectAllButton = ((Button) view
				.findViewById(R.id.shenbaojiaoshui_tabrural_butselectall));
		this.sumText = (TextView) view
				.findViewById(R.id.shenbaojiaoshui_tabrural_textsum);
		this.orderItems = this.taxOptions.getRows();
		// The adapter gets the activity's base context rather than the activity itself.
		this.adapter = new SelectableRowAdapter(this.orderItems, getActivity()
				.getBaseContext());
		this.adapter.notifyDataSetChanged();
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new ItemClickListener(this));
		this.payButton.setOnClickListener(new ShowDetailClickListener(this));
		this.jkButton.setOnClickListener(new ConfirmSelectionListener(this));
		this.selectAllButton.setOnClickListener(new SelectAllClickListener(
				this));
		return view;
	}

	private ListView listView;

	private Button payButton;

	private Button jkButton;

	private Button selectAllButton;

	TextView sumText;

	/**
	 * The select-all flag starts false on each new fragment instance.
	 */
	public Boolean selectAll = Boolean.valueOf(false);

	SelectableRowAdapter adapter;

	public QueryParams payerInfo;

	List<ListRowData> orderItems;

	/**
	 * optionItems, optionMap, encodedJson, taxOptions' neighbours payerInfo, loadingDialog and
	 * resultDialog are not assigned in createViewImpl and stay null until other code sets them.
	 */
	List<DetailItem> optionItems;

	List<HashMap<String, String>> optionMap;

	String encodedJson;
	
	public TableData taxOptions;
	
	Dialog loadingDialog;
	Dialog resultDialog;
}
