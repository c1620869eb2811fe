/*
 * Password entry dialog that hands the typed PIN to a DataCallback, or null on cancel.
 * addMessageView, run from the base constructor, builds a hidden error-count row and a masked
 * EditText wrapped by a PinEditor, whose processor is a PasswordValidator. OK reads the PIN
 * through the editor, passes it on, clears the input and dismisses; cancel, back and abort pass
 * null and dismiss. show is routed through connect.
 */
package brivono.provider.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import brivono.provider.sdk.AKeyService;
import brivono.provider.sdk.DataCallback;
import brivono.provider.sdk.DeviceLink;
import brivono.provider.sdk.input.PinEditor;
import brivono.provider.util.StringResources;

public class PinDialog extends SdkDialog implements DeviceLink {

	/**
	 * These fields are set by addMessageView while the base constructor runs, which is why they
	 * have no initializers.
	 */
	private LinearLayout errorContainer;
	private TextView errorCount;
	private DataCallback callback;

	/**
	 * Created on first need by PasswordValidator and reused for its short-password message.
	 */
	Toast toast;

	private PinEditor passwordInput;

	public PinDialog(final Context context, final AKeyService controller) {
		super(context, controller);
	}

	@Override
	protected void onResult(final int code) {
	}

	@Override
	public void connect(final Context context, final int maxError,
			final int curError) {
		this.context = context;
		// super.show is BaseDialog's show, so this does not loop back into the overridden show
		// below.
		super.show();
		// The error row shows only when 0 <= curError < maxError; for example, maxError 5 and
		// curError 2 show "2", while show's call with 1 and 1 hides the row.
		if (curError >= 0 && curError < maxError) {
			errorContainer.setVisibility(View.VISIBLE);
			errorCount.setText("" + curError);
		} else {
			errorContainer.setVisibility(View.GONE);
		}
		passwordInput.fillFromSdk();
	}

	@Override
	protected void addMessageView(final LinearLayout layout) {

		// This replaces the base message view entirely, so messageView stays null and the base
		// showMessage calls have no effect here.
		errorContainer = new LinearLayout(context);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		containerParams.topMargin = 8;
		containerParams.leftMargin = 8;
		errorContainer.setLayoutParams(containerParams);
		errorContainer.setVisibility(View.GONE);

		TextView errorHint = new TextView(context);
		errorHint.setTextAppearance(context,
				android.R.style.TextAppearance_Small);
		errorHint.setText(StringResources.getString("pwd_error"));

		errorCount = new TextView(context);
		errorCount.setText("1");
		errorCount.setTextAppearance(context,
				android.R.style.TextAppearance_Small);
		errorCount.setTextColor(Color.RED);

		errorContainer.addView(errorHint);
		errorContainer.addView(errorCount);

		layout.addView(errorContainer);

		final int minPwdLength = 6;
		final int maxPwdLength = 30;
		// The length filter caps typed input at 30 characters; PasswordValidator enforces the
		// six-character minimum.
		InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(
				maxPwdLength) };
		EditText input = new EditText(context);
		input.setFilters(filters);
		input.setHint(StringResources.getString("pwd_hint", minPwdLength + "-"
				+ maxPwdLength));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 8;
		layoutParams.rightMargin = 8;
		layoutParams.topMargin = 8;
		layoutParams.bottomMargin = 8;
		input.setLayoutParams(layoutParams);
		layout.addView(input);
		input.setSingleLine();
		input.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
		input.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT);
		passwordInput = new PinEditor(input);
		passwordInput.setEncryptor(new PasswordValidator(this));
	}

	@Override
	public void setDataCallback(final DataCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onOkClicked() {
		if (passwordInput != null) {
			try {
				// If getPin or the callback throws, the exception is swallowed and the dialog
				// stays open with its input not cleared.
				final byte[] data = passwordInput.getPin();
				if (callback != null) {
					callback.onData(data);
				}
				passwordInput.clear();
				dismiss();
			} catch (Exception e) {
			}
		}
		super.onOkClicked();
	}

	@Override
	protected void onCancelClicked() {
		abort();
	}

	@Override
	public void abort() {
		if (callback != null) {
			// A null delivery tells the callback that entry was cancelled.
			callback.onData(null);
		}
		dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(StringResources.getString("pin_code_control_title"));
		// The button bar starts hidden in BaseDialog, so this reveals OK and Cancel.
		setButtonsVisible(true, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back sends null, just as cancel does, before dismissing; the key event is still
			// passed on to the base handler.
			if (callback != null) {
				callback.onData(null);
			}
			dismiss();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void show() {
		// Every plain show uses counts of 1 and 1, which hide the error row.
		connect(context, 1, 1);
	}
}
