/*
 * Base fragment that lets subclasses build their view through createViewImpl, then gives that view
 * a tiled, dithered background bitmap.
 */
package com.neusoft.tax.base;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.tax.R;

public abstract class BaseFragment extends Fragment {
	BitmapLoader bitmapLoader;
	
	/** 实现该方法来替代 onCreateView */
	public abstract View createViewImpl(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		bitmapLoader = BitmapLoader.from(getActivity());
		
		// 子类实现createViewImpl方法
		View contentView = createViewImpl(inflater,container,savedInstanceState);
		
		// 将背景图片作为平铺背景图
        Bitmap bitmap = bitmapLoader.loadBitmap(R.drawable.bg_color_new,Bitmap.Config.RGB_565);
		// The bitmap is loaded as RGB_565, two bytes per pixel instead of four, and dithering
		// eases the banding that format can show. createViewImpl must return a non-null view,
		// because its background is set before it is returned.
		BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
		bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);// 横向、纵向平铺
		bitmapDrawable.setDither(true); // 防抖动
		// 设置contentView的背景
		contentView.setBackgroundDrawable(bitmapDrawable);
		return contentView;
	}
}
