package com.neusoft.tax.newfragment.menu_five.model;

/**
 * One tax reminder: its text NOTIFY, its time NOTIFY_TIME and its serial number LSH.
 */
public class NotifyItem {
	/**
	 * All three are set once in the constructor. There are no setters, so an item is read-only.
	 */
	private String notify;
	private String notifyTime;
	private String lsh;

	public NotifyItem(String notify, String notifyTime, String lsh) {
		this.notify = notify;
		this.notifyTime = notifyTime;
		this.lsh = lsh;
	}

	public String getNotify() {
		return notify;
	}

	public String getNotifyTime() {
		return notifyTime;
	}

	public String getLsh() {
		return lsh;
	}
}
