/*
 * Opens an edit dialog on the tapped item's map itself, so confirming in that dialog changes the
 * list entry in place.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class Jms1ItemClickListener implements AdapterView.OnItemClickListener{
	
	final Jms1LoadHandler loadHandler;
	
	Jms1ItemClickListener(Jms1LoadHandler loadHandler){
		super();
		this.loadHandler = loadHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The unchecked cast holds because Jms1LoadHandler fills the adapter with String-to-String
		// maps.
		@SuppressWarnings("unchecked")
		Map<String,String> item = (Map<String,String>)parent.getItemAtPosition(position);
		
		final Jms1EditDialog dialog = new Jms1EditDialog(loadHandler.fragment, loadHandler.fragment.getActivity(), item);
		dialog.show();
	}
}
