/*
 * Non-cancelable dialog skeleton whose constructor builds the whole view tree: a root
 * RelativeLayout holding a vertical column with a one-pixel divider, a scrolling area filled by
 * addMessageView and a button bar filled by buildButtons. Subclasses override those two hooks and
 * onOkClicked and onCancelClicked, which the button listeners call. Message and button-visibility
 * changes are posted to a main-looper Handler, so they may be asked for from any thread and take
 * effect on the UI thread.
 */
package brivono.provider.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import brivono.provider.util.StringResources;

public abstract class BaseDialog extends Dialog {

	protected LinearLayout container;
	protected Context context;
	Button cancelButton;
	Button okButton;
	TextView messageView;
	/**
	 * Created on the context's main looper, so posted updates always run on the UI thread.
	 */
	protected Handler handler;

	public BaseDialog(final Context context) {
		this(context, 0);
	}

	public BaseDialog(final Context context, final int theme) {
		super(context, theme);
		this.context = context;
		// context must be set before buildLayout, because every view built there is created from
		// it.
		handler = new Handler(this.context.getMainLooper());
		// buildLayout calls overridable hooks before any subclass constructor or field initializer
		// has run, so a subclass field assigned in a hook must have no initializer, or the
		// initializer will overwrite it.
		buildLayout();
	}

	void buildLayout() {
		final RelativeLayout innerMostLayout = new RelativeLayout(context);
		innerMostLayout.setLayoutParams(new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSPARENT));

		final LinearLayout mainlayout = new LinearLayout(context);
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		mainlayout.setOrientation(LinearLayout.VERTICAL);
		mainlayout.setLayoutParams(params);
		final View cutline = new View(context);
		cutline.setBackgroundResource(android.R.color.background_light);
		final LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// The divider is a one-pixel-high strip in the platform's light background colour.
		lineParams.height = 1;
		cutline.setLayoutParams(lineParams);

		mainlayout.addView(cutline);
		final ScrollView sv = new ScrollView(context);
		final LinearLayout.LayoutParams svParams = new LinearLayout.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the scroll area take the space that the divider and the button bar leave.
		svParams.weight = 1;
		sv.setLayoutParams(svParams);
		final LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		sv.addView(layout);

		addMessageView(layout);
		mainlayout.addView(sv);
		container = new LinearLayout(context);
		final RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		buildButtons(container);
		// These params replace the ones that buildButtons set on the container.
		mainlayout.addView(container, containerParams);
		innerMostLayout.addView(mainlayout);
		setContentView(innerMostLayout);
	}

	protected void addMessageView(final LinearLayout layout) {
		messageView = new TextView(context);
		messageView.setPadding(15, 15, 15, 15);
		messageView.setTextAppearance(context,
				android.R.style.TextAppearance_Medium);
		layout.addView(messageView);
	}

	protected void showMessage(final String message) {
		if (messageView != null) {
			// Nothing is posted when messageView is null; in PinDialog, whose addMessageView never
			// sets it, every message is dropped here.
			handler.post(new MessageUpdater(this, message));
		}
	}

	protected void setButtonsVisible(final boolean isOkVisible,
			final boolean isCancelVisible) {
		handler.post(new ButtonVisibilityTask(this, isOkVisible,
				isCancelVisible));
	}

	protected void onOkClicked() {

	}

	protected void buildButtons(final LinearLayout layout) {
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		layout.setBackgroundResource(android.R.drawable.bottom_bar);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		okButton = new Button(context);
		okButton.setOnClickListener(new OkClickListener(this));
		okButton.setText(StringResources.getString("ok"));

		cancelButton = new Button(context);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		cancelButton.setText(StringResources.getString("cancel"));

		final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Both buttons share one params object with weight 1, so they split the bar equally; the
		// top margin of 8 is in raw pixels.
		buttonParams.topMargin = 8;
		buttonParams.weight = 1;
		okButton.setLayoutParams(buttonParams);
		cancelButton.setLayoutParams(buttonParams);

		layout.addView(okButton);
		layout.addView(cancelButton);

		// The bar stays hidden until a ButtonVisibilityTask posted by setButtonsVisible shows it.
		layout.setVisibility(View.GONE);
	}

	protected void onCancelClicked() {
	}

	@Override
	protected void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		// Back presses and outside touches cannot close the dialog, so subclasses must dismiss it
		// themselves.
		setCancelable(false);
		showMessage(StringResources.getString("pluging_key"));
	}

	@Override
	public void show() {
		// A second show while visible is ignored, and any exception from the superclass show is
		// swallowed, so a call may silently do nothing.
		if (!isShowing()) {
			try {
				super.show();
			} catch (final Exception e) {
			}
		}
	}

}
