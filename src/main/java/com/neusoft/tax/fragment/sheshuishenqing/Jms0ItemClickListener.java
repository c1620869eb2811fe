/*
 * Saves the code of the tapped relief type into the shared application info and moves to
 * SheshuishenqingJms1Fragment, passing that info object as a serialized argument.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.tax.R;

class Jms0ItemClickListener implements AdapterView.OnItemClickListener{
	
	final JmsTypeResponseHandler owner;

	Jms0ItemClickListener(JmsTypeResponseHandler owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JmsTypeOption option = (JmsTypeOption)parent.getItemAtPosition(position);
		String jmlx_dm = option.getCode();
		owner.fragment.jmsSqInfo.setJmlx_dm(jmlx_dm);
		
		//Fragment跳转
		Bundle b = new Bundle();
		// The next fragment receives jmsSqInfo already carrying the new type code;
		// addToBackStack(null) lets the back key return to this list.
		b.putSerializable("jmsSqInfo", owner.fragment.jmsSqInfo);
		SheshuishenqingJms1Fragment f = new SheshuishenqingJms1Fragment();
		f.setArguments(b);
		FragmentTransaction ft = owner.fragment.getActivity().getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.Tab1Content, f);
		ft.addToBackStack(null);
		ft.commit();
	}

}
