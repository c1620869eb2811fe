package com.neusoft.tax.fragment.shuiwuzhuce;

/**
 * One entry of a code table (certificate types, regions, occupations, halls, time slots): its code, its name
 * as shown in lists, and its status.
 */
public class CertType {

	/**
	 * These start as "", so a no-argument instance never returns null. The two-argument
	 * constructor and the setters may still store null.
	 */
	private String code = "";
	private String name = "";
	private String status = "";

	public CertType() {
	}

	public CertType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Returning the name lets list and spinner adapters show entries without a custom view.
		return name;
	}
}
