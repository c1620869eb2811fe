/*
 * A click listener bound to one PopupMenu cell. It first notifies the menu's item listener, if one
 * is set. Then, if the row's item is not checked, it marks the menu changed and calls update.
 */
package com.rennolio.itaxer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class ItemClickListener2 implements OnClickListener {
	final PopupMenu owner;
	private final int row;
	private final int column;

	ItemClickListener2(PopupMenu owner, int row, int column) {
		this.owner=owner;
		this.row=row;
		this.column=column;
	}

	public void onClick(View v) {
        if (owner.itemClickListener!=null) {
        	owner.itemClickListener.onItemAction(owner, row, column);
        }
        // The checked test looks up the item by row only, so the column plays no part here. An
        // item that is already checked causes no update.
        if (!owner.getItem(row).isChecked()) { //目前未选中，则处理更新
        	owner.changed = true;
    		owner.update();            
        }
	}
}
