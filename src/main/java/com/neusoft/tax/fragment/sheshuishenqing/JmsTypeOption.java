/*
 * Holds the display name and code of one relief type; the adapter shows the name and the click
 * listener stores the code.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

class JmsTypeOption{
	final SheshuishenqingJms0Fragment fragment;
	private String name;
	private String code;
	
	JmsTypeOption(SheshuishenqingJms0Fragment fragment){
		super();
		this.fragment = fragment;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
}
