/*
 * Renders the string passed under the argument key qrcode as a 400 by 400 QR bitmap and shows it.
 * A button sends the same string on to another activity through ShowQrClickListener. Arguments
 * must have been set, as InvoiceListClickListener does.
 */
package com.neusoft.tax.fragment.fapiaofangwei;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.neusoft.tax.R;
import com.neusoft.tax.base.BaseFragment;
import com.neusoft.tax.base.QrCodeUtil;

public class FapiaofangweiTab1_2Fragment extends BaseFragment {

	private Bitmap qrBitmap;

	@Override
	public View createViewImpl(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fapiaofangwei_tab1_2,
				null, true);

		String contents = getArguments().getString("qrcode");

		ImageView qrImageView = (ImageView) view
				.findViewById(R.id.fragment_fapiaofangwei_tab1_2_imageView);
		
		Log.i("FapiaofangweiTab1_2Fragment", "QR: "+contents);
		
		// Both colour arguments are fully opaque ARGB greys, with alpha 0xff.
		qrBitmap = QrCodeUtil.createQrCodeBitmap(contents, 400, 400, 0xff707070, 0xffeaeaea);
		qrImageView.setImageBitmap(qrBitmap);
		
		Button showQrButton = (Button) view
				.findViewById(R.id.fragment_fapiaofangwei_tab1_2_button);
		showQrButton.setOnClickListener(new ShowQrClickListener(this,contents));
		return view;
	}

}
