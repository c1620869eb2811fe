package com.rennolio.itaxer.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of titled items under an anchor view; a tap on an item goes to the item click listener with the
 * item's row (and column 0), and closes the menu.
 */
public class PopupMenu {

	private final Context context;
	private final List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
	private PopupWindow window;

	ItemClickListener itemClickListener;
	boolean changed;

	public PopupMenu(Context context) {
		this.context = context;
	}

	public void addItem(PopupMenuItem item) {
		items.add(item);
	}

	public PopupMenuItem getItem(int position) {
		return items.get(position);
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Gives the shown menu window an animation (every mode animates it as a dialog does).
	 */
	public void setAnimStyle(int animStyle) {
		// Before the first show there is no window, so the call has no effect.
		if (window != null) {
			window.setAnimationStyle(android.R.style.Animation_Dialog);
			window.update();
		}
	}

	public void show(View anchor) {
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(0xFFFFFFFF);
		for (int i = 0; i < items.size(); i++) {
			TextView row = new TextView(context);
			row.setText(items.get(i).getTitle());
			row.setTextColor(0xFF333333);
			row.setTextSize(16);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(30, 20, 30, 20);
			// Each row passes its own index as the row and 0 as the column, so the listener can
			// look the item up with getItem.
			row.setOnClickListener(new ItemClickListener2(this, i, 0));
			list.addView(row);
		}
		// A new window on every show; focusable (true) so it takes the back key and outside
		// touches.
		window = new PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(0xFFCCCCCC));
		// Outside touches close the window; older platforms need the background drawable set for
		// this to work.
		window.setOutsideTouchable(true);
		window.showAsDropDown(anchor);
	}

	/**
	 * After a choice changed the menu, it is closed.
	 */
	void update() {
		if (changed && window != null) {
			window.dismiss();
		}
		// Cleared even when there is no window, so an old change never closes a later menu.
		changed = false;
	}
}
