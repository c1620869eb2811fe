package com.neusoft.tax.newfragment.menu_two.model;

/**
 * Read-only row of five text values.
 */
public class TableRecord {

	private String code;
	private String name;
	private String date;
	private String amount;
	private String status;

	/**
	 * amount and status stay null here, while the other three start as "".
	 */
	public TableRecord() {
		code = "";
		name = "";
		date = "";
	}

	/**
	 * @param c
	 * @param n
	 * @param d
	 * @param a
	 * @param s
	 */
	public TableRecord(String c, String n, String d,String a,String s) {
		code = c;
		name = n;
		date = d;
		amount = a;
		status = s;

	}


	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}


}
