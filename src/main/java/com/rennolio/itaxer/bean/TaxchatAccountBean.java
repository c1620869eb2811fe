package com.rennolio.itaxer.bean;

/**
 * A 税信号 account: its id, name, icon, the group letter it is sorted under, its latest article's title and time, the
 * unread count and whether the user follows it (isadded 1).
 */
public class TaxchatAccountBean {

	private String id;
	private String name;
	private String icon;
	private String firstLetter;
	private String title;
	private String time;
	/**
	 * unreadCount and isadded are both 0 for a new bean until their setters run, so a new account
	 * counts as not followed.
	 */
	private int unreadCount;
	private int isadded;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	/**
	 * The group the account list sorts it under: its first letter.
	 */
	public String getType() {
		// Returns firstLetter itself, so setFirstLetter also moves the account to another group in
		// the list.
		return firstLetter;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public int getIsadded() {
		return isadded;
	}

	public void setIsadded(int isadded) {
		this.isadded = isadded;
	}
}
