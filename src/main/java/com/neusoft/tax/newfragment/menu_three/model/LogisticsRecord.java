package com.neusoft.tax.newfragment.menu_three.model;

/**
 * One step of a delivery (物流进度明细): the site WLJD, start and end time, and who handled it.
 */
public class LogisticsRecord {
	private String site;
	private String startTime;
	private String endTime;
	private String handler;

	/**
	 * All four values are kept as given with no check; the start and end times stay plain strings
	 * and are never parsed.
	 */
	public LogisticsRecord(String site, String startTime, String endTime, String handler) {
		this.site = site;
		this.startTime = startTime;
		this.endTime = endTime;
		this.handler = handler;
	}

	public String getSite() {
		return site;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getHandler() {
		return handler;
	}
}
