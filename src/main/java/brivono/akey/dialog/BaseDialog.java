/*
 * Builds a dialog in code: a message inside a scroll view, above an OK/Cancel bar that starts
 * hidden. Message text and button visibility are changed by posting to a Handler on the context's
 * main looper, so the views are only touched there. The button listeners call onConfirm and
 * onCancel, which are empty hooks for subclasses to fill. A subclass may also replace buildLayout.
 * Back never closes the dialog: it is not cancelable, onBackPressed is empty, and the key handlers
 * consume the events. show() does nothing when the dialog is already visible.
 */
package brivono.akey.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import brivono.akey.resource.LocalizedStrings;

public abstract class BaseDialog extends Dialog implements
		DialogInterface.OnDismissListener {

	protected LinearLayout buttonBar;
	protected TextView messageView;
	protected Button cancelButton;
	protected Button okButton;
	protected Context context;
	protected Handler handler;

	public BaseDialog(Context context, int theme) {

		super(context, theme);
		this.context = context;
		// The handler must exist before buildLayout and setMessage run below, because both post
		// through it.
		this.handler = new Handler(this.context.getMainLooper());
		buildLayout();
		// The message is only posted if buildLayout created messageView. A subclass whose
		// buildLayout leaves it null, such as ReverseDialog's empty one, silently skips this
		// initial text.
		setMessage(LocalizedStrings.getString("pluging_key"));
	}

	protected void buildLayout() {

		RelativeLayout rootLayout = new RelativeLayout(this.context);
		rootLayout
				.setBackgroundResource(android.R.drawable.screen_background_dark_transparent);
		rootLayout.setGravity(Gravity.CENTER);
		@SuppressWarnings("deprecation")
		WindowManager.LayoutParams rootLayoutParams = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSPARENT);
		rootLayout.setLayoutParams(rootLayoutParams);

		// create parent content
		LinearLayout dialogLayout = new LinearLayout(this.context);
		WindowManager.LayoutParams dialogLayoutParams = new WindowManager.LayoutParams();
		dialogLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialogLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		dialogLayout.setLayoutParams(dialogLayoutParams);

		// add a one pixel high spacer on top
		View topDivider = new View(this.context);
		LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// This forces the spacer to exactly one pixel, overriding the WRAP_CONTENT given above.
		topDividerParams.height = 1;
		topDivider.setLayoutParams(topDividerParams);

		dialogLayout.addView(topDivider);

		// create content scroller
		ScrollView scrollView = new ScrollView(this.context);
		LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 1 hands the scroller any spare vertical space in the dialog column, ahead of the
		// button bar.
		scrollViewParams.weight = 1;
		scrollView.setLayoutParams(scrollViewParams);

		// create content container
		LinearLayout contentLayout = new LinearLayout(this.context);
		WindowManager.LayoutParams contentLayoutParams = new WindowManager.LayoutParams();
		contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		contentLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		contentLayout.setLayoutParams(contentLayoutParams);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		// The message sits in a container inside the scroll view, so long text scrolls instead of
		// pushing the buttons off screen.
		scrollView.addView(contentLayout);
		buildMessageView(contentLayout);

		dialogLayout.addView(scrollView);

		this.buttonBar = new LinearLayout(this.context);
		RelativeLayout.LayoutParams buttonBarParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Creates okButton and cancelButton. VisibilityRunnable skips any button that is still
		// null.
		buildButtonBar(this.buttonBar);
		dialogLayout.addView(this.buttonBar, buttonBarParams);
		rootLayout.addView(dialogLayout);

		setContentView(rootLayout);
	}

	protected void buildMessageView(LinearLayout contentLayout) {

		this.messageView = new TextView(this.context);
		this.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
		this.messageView.setPadding(15, 15, 15, 15);
		this.messageView.setTextAppearance(this.context,
				android.R.style.TextAppearance_Medium);
		contentLayout.addView(this.messageView);
	}

	protected void setButtonsVisible(final boolean showOk,
			final boolean showCancel) {

		// The change is applied later on the main looper, not by the time this method returns.
		this.handler.post(new VisibilityRunnable(this, showOk, showCancel));
	}

	protected void onConfirm() {

	}

	protected void buildButtonBar(LinearLayout buttonBar) {

		WindowManager.LayoutParams contentViewParams = new WindowManager.LayoutParams();
		contentViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		contentViewParams.width = ViewGroup.LayoutParams.FILL_PARENT;
		buttonBar
				.setBackgroundResource(android.R.drawable.bottom_bar);
		buttonBar.setLayoutParams(contentViewParams);
		buttonBar.setOrientation(LinearLayout.HORIZONTAL);

		this.okButton = new Button(this.context);
		this.okButton.setOnClickListener(new OkClickListener(this));
		this.okButton.setText(LocalizedStrings.getString("icbc_ok"));

		this.cancelButton = new Button(this.context);
		this.cancelButton.setOnClickListener(new CancelClickListener(this));
		this.cancelButton.setText(LocalizedStrings.getString("cancel"));

		// Both buttons share one params object with weight 1, so they split the bar's width
		// equally. For example, with both visible each takes half.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.topMargin = 8;
		buttonParams.weight = 1.0F;
		this.okButton.setLayoutParams(buttonParams);
		this.cancelButton.setLayoutParams(buttonParams);
		buttonBar.addView(this.okButton);
		buttonBar.addView(this.cancelButton);
		// The bar starts hidden until a call to setButtonsVisible requests at least one button.
		buttonBar.setVisibility(View.GONE);
	}

	protected void setMessage(String message) {

		// Before buildMessageView has run, the text is dropped rather than queued.
		if (this.messageView != null) {
			this.handler.post(new DialogTextUpdater(this, message));
		}
	}

	protected void onCancel() {

	}

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The dialog listens to its own dismissal, so subclasses can react by overriding
		// onDismiss.
		setOnDismissListener(this);
		setCancelable(false);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Every key-down returns true and is consumed. Back is routed to onBackPressed, which is
		// empty here, so back does nothing unless a subclass overrides it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// A back key-up is reported as not handled. All other key-ups are consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return true;
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void show() {
		// The guard stops a second show while visible. Any exception from super.show is caught and
		// dropped, so show never throws.
		if (!isShowing()) {
			try {
				super.show();
			} catch (Exception e) {

			}
		}
	}
}
