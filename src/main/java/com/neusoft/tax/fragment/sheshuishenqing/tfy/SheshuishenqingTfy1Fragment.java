/*
 * Shows the result page after a Tfy submission, putting the "message" string from its arguments in
 * a text view next to a fixed picture loaded through BitmapLoader. Arguments must be set, as
 * TfySubmitResponseHandler does, or getArguments() returns null and the view cannot be built.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.AppUtils;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.BitmapLoader;

/**
 * 涉税申请，停复业预申请，页面二
 */

public class SheshuishenqingTfy1Fragment extends BaseFragment {
	
	TextView messageText;
	public ImageView imageView;
	
	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View fragmentLayoutView = inflater.inflate(R.layout.fragment_sheshuishenqing_tfy1, null, true);
		
		String message = getArguments().getString("message");
		// A null message leaves the text and image views unset and only shows a prompt; the
		// inflated page is still returned.
		if(message == null){
			AppUtils.showMessage(getActivity(), "没有获得返回信息!!");
		}else{
			messageText = (TextView)fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy1_textView1);
			imageView = (ImageView) fragmentLayoutView.findViewById(R.id.fragment_sheshuishenqing_tfy1_imageView1);
			
			BitmapLoader bitmapLoader = BitmapLoader.getInstance(getActivity());
			imageView.setImageBitmap(bitmapLoader.loadBitmap(R.drawable.msg_picture, Bitmap.Config.ARGB_4444));
			
			messageText.setText(message);
		}
		
		return fragmentLayoutView;
	}


	

}
