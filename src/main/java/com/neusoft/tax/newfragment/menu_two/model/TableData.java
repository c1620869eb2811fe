/*
 * Holds rows and orders as two lists with getters and setters; rows stays null until setRows is
 * called, while adapters starts as an empty ArrayList.
 */
package com.neusoft.tax.newfragment.menu_two.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs row data with a list of assessment orders.
 */
public class TableData {
	private List<ListRowData> rows;
	private List<AssessmentOrder> adapters = new ArrayList<AssessmentOrder>();

	public List<AssessmentOrder> getAdapters() {
		return adapters;
	}

	public void setAdapters(List<AssessmentOrder> adapters) {
		this.adapters = adapters;
	}

	public List<ListRowData> getRows() {
		return rows;
	}

	public void setRows(List<ListRowData> rows) {
		this.rows = rows;
	}
}
