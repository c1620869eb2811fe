/*
 * A SimpleAdapter that first binds map rows into the row layout through its from/to arrays, then
 * decorates each row. A hidden status text picks a red or green indicator image. A hidden image
 * name is turned into a URL that the controller's shared image loader displays with the
 * controller's options. A separate blocking helper downloads and decodes a bitmap directly.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.tax.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

class HttpImageAdapter extends SimpleAdapter {
	final JsonListController controller;

	private int[] colors = new int[] { -1, -1 };
	private int[] fields = new int[0];
	
	private Context context;

	/**
	 * Runs on the calling thread and returns the decoded bitmap. It returns null when the URL, the
	 * connection or the decoding fails, and logs the exception message in that case.
	 */
	public Bitmap getHttpBitmap(String url) {
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try {
			myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			// A connect timeout of 0 means the connect waits without a time limit.
			conn.setConnectTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream itself returns null when the bytes are not a decodable image.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (Exception e) {
			Log.i("eeee", e.getMessage());
		}
		return bitmap;
	}

	public HttpImageAdapter(final JsonListController controller,
			final Context context, final List<? extends Map<String, ?>> data,
			final int resource, final String[] from, final int[] to) {
		super(context, data, resource, from, to);
		this.controller = controller;
		this.fields = to;
		this.context = context;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// The parent binds the from/to fields first, so the hidden TextViews read below already
		// hold this row's values.
		View view = super.getView(position, convertView, parent);
		
		CharSequence sx = ((TextView)view.findViewById(R.id.hideKey1)).getText();
		// "-1" selects the red indicator, while "1" and "0" both select green; any other text
		// leaves whatever image the layout or a recycled row already had.
		if(sx.equals("-1")){
			ImageView vv=(ImageView) view.findViewById(R.id.rigthImg);
			vv.setImageResource(R.drawable.shuiqifuwu_red);
		}
		if(sx.equals("1")){
			ImageView vv=(ImageView) view.findViewById(R.id.rigthImg);
			vv.setImageResource(R.drawable.shuiqifuwu_green);
		}
		if(sx.equals("0")){
			ImageView vv=(ImageView) view.findViewById(R.id.rigthImg);
			vv.setImageResource(R.drawable.shuiqifuwu_green);
		}
		
		ImageView img = (ImageView) view.findViewById(R.id.imageView1);
		String hideUrl = ((TextView)view.findViewById(R.id.hideKey)).getText().toString();
		String img1 = ((TextView)view.findViewById(R.id.hideKey2)).getText().toString();
		
		// For image name "a.png" the URL is welhost + "/images/a.png"; fetching and caching are
		// done by controller.imageLoader.
		String url = UrlConfig.welhost+"/images/"+img1;
		controller.imageLoader.displayImage(url, img, controller.options);
		return view;
	}
}
