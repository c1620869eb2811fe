package com.neusoft.tax.newfragment.menu_two.model;

/**
 * One assessment order (核定单): its number hddh, period ssq, date hdrq and total amount je.
 */
public class AssessmentOrder {
	private String orderNo;
	private String belongPeriod;
	private String orderDate;
	private String totalAmount;

	/**
	 * Four Strings in a row: orderNo, belongPeriod, orderDate, totalAmount. The total is text and
	 * is not checked against any detail lines.
	 */
	public AssessmentOrder(String orderNo, String belongPeriod, String orderDate, String totalAmount) {
		this.orderNo = orderNo;
		this.belongPeriod = belongPeriod;
		this.orderDate = orderDate;
		this.totalAmount = totalAmount;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getBelongPeriod() {
		return belongPeriod;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getTotalAmount() {
		return totalAmount;
	}
}
