package com.neusoft.tax.newfragment.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BitmapLoader;
import com.neusoft.tax.newfragment.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView adapter功能：GridView中加载icon和name 数据由调用处塞入
 * 当position等于已有子view数时，通过布局加载器加载一个新的布局文件，否则复用传入的view（为空时重新加载）并填入该position的数据
 */

public class MenuGridAdapter extends BaseAdapter {

	public Context context;
	public List<MenuItem> items = new ArrayList<MenuItem>();
	public LayoutInflater inflater;
	public View sampleView;

	public MenuGridAdapter(Context c, List<MenuItem> items) {
		super();
		this.context = c;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
		// Inflated up front; getView replaces it with each new view it appends.
		sampleView = inflater.inflate(R.layout.secondarymenu_item, null);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// A new view is built only when the requested position equals the grid's current child
		// count, that is, the next child being appended. Every other call reuses the recycled
		// view (inflating one if there is none) and binds it to the requested position.
		if (viewgroup.getChildCount() == i) {

			Log.i("TAX", "*******************************");
			Log.i("TAX", "getChildCount():" + viewgroup.getChildCount());
			Log.i("TAX", "position:" + i);
			Log.i("TAX", "*******************************");
			MenuItem item;
			// Inflating with a null parent drops the root's layout_ attributes, so the grid
			// supplies default params.
			sampleView = inflater.inflate(R.layout.secondarymenu_item, null);
			TextView name = (TextView) sampleView
					.findViewById(R.id.secondaryMenu_item_name);
			ImageView icon = (ImageView) sampleView
					.findViewById(R.id.secondaryMenu_item_icon);
			item = items.get(i);
			// ARGB_4444 stores 2 bytes per pixel instead of the 4 used by ARGB_8888.
			icon.setImageBitmap(BitmapLoader.getInstance(context).load(
					item.getIconRes(), Bitmap.Config.ARGB_4444));
			name.setText(item.getTitle());
			return sampleView;
		} else {
			Log.i("TAX", "$$$$$$$$$$$$$$$$$$$$$$");
			Log.i("TAX", "getChildCount():" + viewgroup.getChildCount());
			Log.i("TAX", "position:" + i);
			Log.i("TAX", "$$$$$$$$$$$$$$$$$$$$$$");
			return bindItemView(view != null ? view : inflater.inflate(
					R.layout.secondarymenu_item, null), i);
		}
	}

	private View bindItemView(View v, int i) {
		TextView name = (TextView) v.findViewById(R.id.secondaryMenu_item_name);
		ImageView icon = (ImageView) v.findViewById(R.id.secondaryMenu_item_icon);
		MenuItem item = items.get(i);
		icon.setImageBitmap(BitmapLoader.getInstance(context).load(
				item.getIconRes(), Bitmap.Config.ARGB_4444));
		name.setText(item.getTitle());
		return v;
	}
}
