/*
 * Immutable pair of an icon resource id and a title for one menu entry.
 */
package com.neusoft.tax.newfragment.model;

public class MenuItem {
	private int iconRes;
	private String title;

	public MenuItem(int iconRes, String title) {
		super();
		this.iconRes = iconRes;
		this.title = title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}
}
