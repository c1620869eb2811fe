/*
 * Dialog that lists two picture sources, camera capture first and gallery pick second, and hands
 * row clicks to ChoosePictureItemListener, which reads the fragment and request code stored here
 * to start the matching activity.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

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

class ChoosePictureDialog extends Dialog{
	
	final SheshuishenqingJms2Fragment fragment;
	ListView listView;
	SimpleAdapter adapter;
	List options;
	Context context;
	/**
	 * Passed unchanged to startActivityForResult, so the fragment's result callback receives this
	 * same code back along with the picture.
	 */
	int requestCode;
	
	public ChoosePictureDialog(SheshuishenqingJms2Fragment fragment, Context context, int theme, int requestCode) {
		super(context, theme);
		this.fragment = fragment;
		this.context = context;
		this.requestCode = requestCode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_choosepicture);
		setCancelable(true);
		
		listView = (ListView) findViewById(R.id.dialog_choosePicture_listView1);
		
		// Row order matters: ChoosePictureItemListener maps position 0 to the camera intent and
		// position 1 to the gallery intent, so reordering these maps changes what each row starts.
		options = new ArrayList();
		Map option1 = new HashMap();
		Map option2 = new HashMap();
		option1.put("name", "从相机拍摄图片");
		option2.put("name", "从本地选择图片");
		options.add(option1);
		options.add(option2);
		
		adapter = new SimpleAdapter(context,
                options,
                R.layout.sheshuishenqing_choosepicture,
                new String[] {"name"},
                new int[] {R.id.sheshuishenqing_choosePicture_textView1});
		
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new ChoosePictureItemListener(this));
	}
}
