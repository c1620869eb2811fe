/*
 * Cancelable dialog that lists two picture sources, camera and local gallery, and passes the
 * tapped row to PictureSourceClickListener. The rows come from two one-key maps bound through a
 * SimpleAdapter. Their insertion order fixes the positions the listener tests: camera is position
 * 0 and gallery is position 1.
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.neusoft.tax.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PictureChooserDialog extends Dialog {
	final ShuiwuzhuceTab4_2Fragment fragment;
	Context context;
	ListView listView;
	SimpleAdapter adapter;
	List items;

	public PictureChooserDialog(ShuiwuzhuceTab4_2Fragment fragment, Context context, int theme) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_choosepicture);
		setCancelable(true);
		listView = (ListView) findViewById(R.id.dialog_choosePicture_listView1);
		// Each row is a map with the single key name, which the adapter binds to the row's text
		// view. A new row here needs a matching branch in PictureSourceClickListener.
		items = new ArrayList();
		Map item1 = new HashMap();
		Map item2 = new HashMap();
		item1.put("name", "从相机拍摄图片");
		item2.put("name", "从本地选择图片");
		items.add(item1);
		items.add(item2);
		adapter = new SimpleAdapter(context, items, R.layout.sheshuishenqing_choosepicture,
				new String[] { "name" }, new int[] { R.id.sheshuishenqing_choosePicture_textView1 });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PictureSourceClickListener(this));
	}
}
