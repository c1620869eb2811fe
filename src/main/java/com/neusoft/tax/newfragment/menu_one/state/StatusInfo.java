/*
 * Mutable holder of a name, code and note, each starting as an empty string rather than null.
 */
package com.neusoft.tax.newfragment.menu_one.state;

public class StatusInfo {
	private String name;
	private String code;
	private String note;
	public StatusInfo(){
		name = "";
		code = "";
		note = "";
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
	public void setNote(String note) {
		this.note = note;
	}
	
}
