/*
 * Welcome pager with three inflated pages. Each page shows a drawable decoded with RGB_565, and
 * three dot indicators sit beneath the pager. ListPagerAdapter serves the page list. Page changes
 * and the start button on the third page are handled by listener classes that receive this
 * activity. The set_flag extra from the launching intent is stored in a field for them.
 */
package com.neusoft.tax;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.neusoft.tax.pager.ListPagerAdapter;
import com.neusoft.tax.base.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends Activity {
	ViewPager pager;
	List<View> pageViews;
	View welcomePage1;
	View welcomePage2;
	View welcomePage3;
	ImageView[] dots;
	LinearLayout dotsLayout;
	Button startButton;
	Intent intent;
	boolean setFlag;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	BitmapLoader bitmapLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_viewpager);
		intent = this.getIntent();
		// Defaults to false when the launching intent has no set_flag extra.
		setFlag = intent.getBooleanExtra("set_flag", false);
		pager = (ViewPager) findViewById(R.id.newmainviewpager);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		welcomePage1 = inflater.inflate(R.layout.viewpager_welcome1, null);
		welcomePage2 = inflater.inflate(R.layout.viewpager_welcome2, null);
		welcomePage3 = inflater.inflate(R.layout.viewpager_welcome3, null);
		image1 = (ImageView) welcomePage1
				.findViewById(R.id.viewPager_welcome1_imageView1);
		image2 = (ImageView) welcomePage2
				.findViewById(R.id.viewPager_welcome2_imageView1);
		image3 = (ImageView) welcomePage3
				.findViewById(R.id.viewPager_welcome3_imageView1);
		bitmapLoader = BitmapLoader.getInstance(this);
		// RGB_565 uses 2 bytes per pixel and has no alpha channel.
		Bitmap bitmap = bitmapLoader.loadBitmap(R.drawable.welcome1,
				Bitmap.Config.RGB_565);
		Bitmap bitmap2 = bitmapLoader.loadBitmap(R.drawable.welcome2,
				Bitmap.Config.RGB_565);
		Bitmap bitmap3 = bitmapLoader.loadBitmap(R.drawable.welcome3,
				Bitmap.Config.RGB_565);
		image1.setImageBitmap(bitmap);
		image2.setImageBitmap(bitmap2);
		image3.setImageBitmap(bitmap3);
		// Called only after all three bitmaps are attached to their ImageViews, which keep their
		// own references to them.
		bitmapLoader.clearCache();
		startButton = (Button) welcomePage3.findViewById(R.id.button1);
		pageViews.add(welcomePage1);
		pageViews.add(welcomePage2);
		pageViews.add(welcomePage3);
		ListPagerAdapter pagerAdapter = new ListPagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);
		dotsLayout = (LinearLayout) findViewById(R.id.welcomedot);
		// This assumes welcomedot has at least three children and takes the first three in order.
		// A layout with fewer children leaves null entries, which fail on the setEnabled calls
		// below.
		dots = new ImageView[3];
		dots[0] = (ImageView) dotsLayout.getChildAt(0);
		dots[1] = (ImageView) dotsLayout.getChildAt(1);
		dots[2] = (ImageView) dotsLayout.getChildAt(2);
		// The first dot is enabled to match setCurrentItem(0). ViewPagerPageListener is the class
		// given the activity for later page changes.
		dots[0].setEnabled(true);
		dots[1].setEnabled(false);
		dots[2].setEnabled(false);
		pager.setOnPageChangeListener(new ViewPagerPageListener(this));
		startButton.setOnClickListener(new ViewPagerEnterClickListener(this));
	}

}
