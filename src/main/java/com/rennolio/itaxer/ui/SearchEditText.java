/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * text. An up-touch over that icon empties the text. init picks the icon once, either the right
 * drawable already set or a drawable resource looked up by the name edit_text_cancelbtn. It then
 * hides the icon and registers the view as its own focus and text listener. Showing or hiding
 * swaps the right slot between clearIcon and null. onTouchEvent reads that same slot to know
 * whether the icon is currently visible.
 */
package com.rennolio.itaxer.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

public class SearchEditText extends EditText implements TextWatcher, OnFocusChangeListener {
	
	private Drawable clearIcon;
	/**
	 * The context is kept only to supply the package name for resource lookups by name.
	 */
	private Context context;

	public SearchEditText(Context context) {
		this(context, null);
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}
	
	public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		// Compound drawables are ordered left, top, right, bottom, so index 2 is the right-hand
		// drawable.
		clearIcon = this.getCompoundDrawables()[2];
		if (clearIcon == null) {
			// If no resource has this name, getIdentifier returns 0 and getDrawable throws
			// Resources.NotFoundException.
			clearIcon = getResources().getDrawable(getResources().getIdentifier("edit_text_cancelbtn", "drawable", context.getPackageName()));
		}
		// setCompoundDrawables uses the drawables' bounds as given, so the bounds must be set here
		// for the icon to draw at its natural size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the icon is hidden, the right slot is null and touches go straight to the normal
		// handling.
		if (getCompoundDrawables()[2] == null) return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The hit zone is the icon's width just inside the right padding. For example, with
			// width 400, right padding 10 and icon width 40, an up at x between 350 and 390 clears
			// the text.
			boolean gtCur = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
			boolean ltTotal = event.getX() < (getWidth() - getPaddingRight());
			boolean isInnerWidth = gtCur && ltTotal;
			if (isInnerWidth) {
				// Clearing the text fires onTextChanged with length 0, which hides the icon again.
				setText("");
			}
		}
		// The event still reaches EditText, so cursor placement and focus behave as usual even
		// after clearing.
		return super.onTouchEvent(event);
	}
	
	
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// On gaining focus, the icon appears only if text is present. Losing focus always
			// hides it.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs for every edit, so the icon appears with the first character and disappears once
		// the text is empty.
		setClearIconVisible(s.length() > 0);
	}

}
