/*
 * A callback that receives the PopupMenu and the clicked item's row and column.
 */
package com.rennolio.itaxer.ui;

/**
 * 菜单项点击事件接口定义
 */
public interface ItemClickListener {
	void onItemAction(PopupMenu menu, int row, int column);
}
