/*
 * Caches one row's six text views, its checkbox and the adapter that built it, so lookups happen
 * once per row.
 */
package com.neusoft.tax.newfragment.menu_two.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

public final class RowViewHolder {
	public TextView col1Text, col2Text, col3Text, col4Text, fzhText, jfztText;
	public CheckBox selectBox;
	final SelectableRowAdapter adapter;

	public RowViewHolder(SelectableRowAdapter adapter) {
		this.adapter = adapter;
	}
}
