/*
 * On a tap, builds a ChoosePictureDialog for the tapped row's position, stores it in the
 * fragment's photoPicker field and shows it, replacing any earlier picker reference.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.view.View;

import com.neusoft.tax.R;

	/**
	 * 点击减免申请资料框的Listener
	 * */
	class JmsItemClickListener implements View.OnClickListener{
		
		final JmsItemAdapter adapter;
		private final int position;
		
		JmsItemClickListener(JmsItemAdapter adapter,int position){
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			adapter.fragment.photoPicker = new ChoosePictureDialog(adapter.fragment,adapter.fragment.getActivity(),R.style.MyDialog,position);
			adapter.fragment.photoPicker.show();
		}
		
	}
