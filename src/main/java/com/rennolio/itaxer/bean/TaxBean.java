/*
 * Holds a tax entry's id, name, type and online state. The online state arrives as a string and is
 * stored as a boolean.
 */
package com.rennolio.itaxer.bean;

public class TaxBean extends BaseBean<TaxBean>{

	private String id;
	private String name;
	private String taxerType;
	private boolean isOnline;
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getTaxerType() {
		return taxerType;
	}
	public boolean isOnline() {
		return isOnline;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnline(String online) {
		// Only the exact string "1" turns the flag on. "1" gives true, while "0", " 1" or null
		// give false, and calling equals on the literal keeps null from throwing.
		if ("1".equals(online)) {
			this.isOnline = true;
		} else {
			this.isOnline = false;
		}
	}
	public void setTaxerType(String taxerType) {
		this.taxerType = taxerType;
	}

}
