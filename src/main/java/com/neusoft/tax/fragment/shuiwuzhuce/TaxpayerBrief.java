package com.neusoft.tax.fragment.shuiwuzhuce;

/**
 * Taxpayer name and code, both starting as empty strings rather than null.
 */
public class TaxpayerBrief {
	private String taxpayerName = "";
	private String taxpayerCode = "";
	/**
	 * @return the taxpayerName
	 */
	public String getTaxpayerName() {
		return taxpayerName;
	}
	/**
	 * @param taxpayerName the taxpayerName to set
	 */
	public void setTaxpayerName(String taxpayerName) {
		this.taxpayerName = taxpayerName;
	}
	/**
	 * @return the taxpayerCode
	 */
	public String getTaxpayerCode() {
		return taxpayerCode;
	}
	/**
	 * @param taxpayerCode the taxpayerCode to set
	 */
	public void setTaxpayerCode(String taxpayerCode) {
		this.taxpayerCode = taxpayerCode;
	}
}
