package com.neusoft.tax.newfragment.menu_three.model;

/**
 * One application of the progress queries (涉税事项办理进度, 物流进度): SQZL_MC, SQ_RQ, DQZT and the key ZJ.
 */
public class ApplyRecord {
	/**
	 * All four are fixed at construction. There are no setters, and null is stored as given.
	 */
	private String name;
	private String date;
	private String status;
	private String key;

	public ApplyRecord(String name, String date, String status, String key) {
		this.name = name;
		this.date = date;
		this.status = status;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public String getDate() {
		return date;
	}

	public String getStatus() {
		return status;
	}

	public String getKey() {
		return key;
	}
}
