package com.neusoft.tax.fragment.shuiwuzhuce;

/**
 * A reply's flag and message, both starting as empty strings rather than null.
 */
public class TaxpayerBrief {
	private String flag = "";
	private String message = "";
	/**
	 * @return the flag
	 */
	public String getFlag() {
		return flag;
	}
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
