package com.neusoft.tax.newfragment.menu_two.model;

/**
 * One line of an assessment order: the item pm, the period ssq and the amount je.
 */
public class AssessmentDetail {
	private String itemName;
	private String period;
	private String amount;

	/**
	 * The amount stays a String as given. Nothing here parses or sums it, so its format is the
	 * caller's.
	 */
	public AssessmentDetail(String itemName, String period, String amount) {
		this.itemName = itemName;
		this.period = period;
		this.amount = amount;
	}

	public String getItemName() {
		return itemName;
	}

	public String getPeriod() {
		return period;
	}

	public String getAmount() {
		return amount;
	}
}
