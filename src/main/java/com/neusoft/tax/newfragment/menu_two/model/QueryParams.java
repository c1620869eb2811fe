/*
 * Holds a query's code, title, period and value as public strings; all four have setters, but only
 * value has a getter.
 */
package com.neusoft.tax.newfragment.menu_two.model;

public class QueryParams {
	public String code;
	public String title;
	public String period, value;

	public String getValue() {
		return value;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
