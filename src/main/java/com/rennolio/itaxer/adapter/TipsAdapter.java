/*
 * Shows each HelperBean title as one row inflated from the tips_item layout. Views are recycled
 * through a TipsHolder stored as the view's plain tag, and the divider is hidden under the last
 * row only.
 */
package com.rennolio.itaxer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennolio.itaxer.bean.HelperBean;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends BaseAdapter {

	private Context context;
	
	/**
	 * The empty list set here is replaced by the constructor's argument, which getCount then uses
	 * directly.
	 */
	private List<HelperBean> helpers = new ArrayList<HelperBean>();

	private LayoutInflater inflater;
	public TipsAdapter(Context context,List<HelperBean> helpers) {
		this.context = context;
		this.helpers = helpers;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return helpers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TipsHolder holder = null;
		if (convertView == null) {
			holder = new TipsHolder(this);
			convertView = inflater.inflate(context.getResources().getIdentifier("tips_item","layout",context.getPackageName()),
					null);

			holder.text = (TextView) convertView.findViewById(context.getResources().getIdentifier("tv","id",context.getPackageName()));
			holder.divider = (ImageView) convertView.findViewById(context.getResources().getIdentifier("etax_list_line","id",context.getPackageName()));
			convertView.setTag(holder);
		} else {
			holder = (TipsHolder) convertView.getTag();
		}
		
		// ListView asks only for positions below getCount, so an empty list yields no rows and
		// this check never skips a real row.
		if(helpers.size()!=0){
			holder.text.setText(helpers.get(position).getTitle());
		}

		// The last row has no divider; with 4 tips, position 3 hides it and positions 0 to 2 show
		// it. Both branches set visibility because a recycled view keeps the state of the row it
		// showed before.
		if (getCount() - 1 == position) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
