/*
 * Holds the display state of one chat session group: a title, subtitle and footer, a list of
 * EchatMessage items, and flags for enabled, selected and expanded. Every value is a plain field,
 * set and read through accessors with no checks.
 */
package com.rennolio.itaxer.bean;

import java.util.List;

public class ChatSessionBean {

	
	private String title;
	private String subtitle;
	/**
	 * Stored as a string that starts as "1", and changed only through setVisibleFlag.
	 */
	private String visibleFlag = "1";
	private String footer;
	/**
	 * Also a string, starting at "0" until setSortOrder replaces it.
	 */
	private String sortOrder = "0";
	private boolean enabled = true;
	private boolean selected = false;
	private boolean expanded = false;
	private boolean checked = false;
	/**
	 * Null until setItems runs. getItems returns that same list object, so changes made to the
	 * list show in the bean.
	 */
	private List<EchatMessage> items;
	
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setItems(List<EchatMessage> items) {
		this.items = items;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public void setVisibleFlag(String visibleFlag) {
		this.visibleFlag = visibleFlag;
	}
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setFooter(String footer) {
		this.footer = footer;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}
	public boolean isExpanded() {
		return expanded;
	}
	public List<EchatMessage> getItems() {
		return items;
	}
	public String getVisibleFlag() {
		return visibleFlag;
	}
	public String getFooter() {
		return footer;
	}
	public String getSortOrder() {
		return sortOrder;
	}

}
