/*
 * Shows a cancelable dialog that lists two picture sources, the camera and the local gallery, in a
 * ListView. A row click goes to PictureSourceClickListener, which launches the matching activity
 * through the fragment and dismisses the fragment's imageDialog.
 */
package com.neusoft.tax.newfragment.ziranren_zhuce_fragment;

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

class PicturePickerDialog extends Dialog {

	public PicturePickerDialog(ZiranrenzhuceTab1_1Fragment ziranrenzhuceTab1_1Fragment,
			Context context, int theme) {
		super(context,theme);
		this.fragment = ziranrenzhuceTab1_1Fragment;
		this.context = context;
	}

	ListView listView;
	List items;
	SimpleAdapter adapter;
	Context context;
	final ZiranrenzhuceTab1_1Fragment fragment;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_choosepicture);
    // Back or an outside tap closes the dialog without starting either picker.
    this.setCancelable(true);
	this.listView = (ListView)this.findViewById(R.id.dialog_choosePicture_listView1);
	this.items = new ArrayList();
	Map item1,item2;
	item1 = new HashMap();
	item2 = new HashMap();
	item1.put("name", "从相机拍摄图片");
	item2.put("name", "从本地选择图片");
	// The order of these rows matters: index 0 is the camera and index 1 is the gallery, which
	// matches the position checks in PictureSourceClickListener.
	this.items.add(item1);
	this.items.add(item2);
	// SimpleAdapter maps each row map's "name" value onto the text view in the row layout.
	this.adapter = new SimpleAdapter(context,this.items,R.layout.sheshuishenqing_choosepicture,new String[]{"name"},new int[]{R.id.sheshuishenqing_choosePicture_textView1});
	
	this.listView.setAdapter(this.adapter);
	
	this.listView.setOnItemClickListener(new PictureSourceClickListener(this));
	
    }
}
