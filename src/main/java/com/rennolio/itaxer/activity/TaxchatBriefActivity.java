/*
 * Shows a topic summary whose title bar text is fixed, while the body text and an image path come
 * from the launching Intent's content and url extras. onCreate sets up the views, app and
 * displayOptions before fillContent runs, because fillContent writes to the views, builds the
 * image URL from the app domain and hands displayOptions to the image loader. The image is loaded
 * from the domain joined with url and drawn with rounded corners.
 */
package com.rennolio.itaxer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.rennolio.itaxer.EtaxApplication;
import com.rennolio.itaxer.service.UrlBuilder;
import com.rennolio.itaxer.util.BitmapUtil;

public class TaxchatBriefActivity extends BaseActivity implements
		OnClickListener {
	private ImageButton backButton;
	private TextView titleView;
	private TextView contentView;
	private ImageView briefImage;

	private EtaxApplication app;

	private String title;
	private String content;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResources().getIdentifier("taxchat_recommend_brief",
				"layout", getPackageName()));
		initViews();

		// Must be set before fillContent, which builds the image URL from app.getDomain().
		app = (EtaxApplication) getApplication();

		// Both image placeholders use the same drawable, and RoundedBitmapDisplayer(8) is passed to the builder as
		// shown.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(BitmapUtil.getBitmapConfig())
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showImageForEmptyUri(getResources().getIdentifier("taxchat_recommend_default_load", "drawable", getPackageName())).showImageOnLoading(getResources().getIdentifier("taxchat_recommend_default_load", "drawable", getPackageName()))
				.displayer(new RoundedBitmapDisplayer(8)).build();
		
		Intent intent = getIntent();
		this.title = intent.getStringExtra("title");
		this.content = intent.getStringExtra("content");
		this.url = intent.getStringExtra("url");
		fillContent();
		
	}

	/**
	 * Taken from ImageLoader's shared instance at construction; displayImage needs that loader to
	 * have been initialised with a configuration beforehand.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate: images are cached in memory and on disk, and EXACTLY_STRETCHED scales the
	 * decoded bitmap to fit the target view's size.
	 */
	private DisplayImageOptions displayOptions;

	private void initViews() {
		backButton = (ImageButton) findViewById(getResources().getIdentifier(
				"btn_back", "id", getPackageName()));
		titleView = (TextView) findViewById(getResources().getIdentifier(
				"tv_title", "id", getPackageName()));
		contentView = (TextView) findViewById(getResources().getIdentifier(
				"taxchat_brief", "id", getPackageName()));
		briefImage = (ImageView) findViewById(getResources().getIdentifier(
				"taxchat_brief_img", "id", getPackageName()));

		backButton.setOnClickListener(this);

	}

	private void fillContent() {
		titleView.setText("专题摘要");
		
		// String.valueOf turns a missing "content" extra into the text "null" rather than
		// throwing.
		contentView.setText(String.valueOf(content));
		// Loads in the background; the loading placeholder is shown in briefImage until the bitmap
		// arrives.
		imageLoader.displayImage(
				UrlBuilder.buildUrl(app.getDomain(), url),
				briefImage, displayOptions);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			// A plain finish, without the finishWithAnimation transition.
			this.finish();
		}
	}
}
