/*
 * Describes one settings entry: a title, hint, tip, code and value, plus an enabled flag, each
 * held as a plain field.
 */
package com.rennolio.itaxer.bean;

public class SettingsBean {

	/**
	 * Starts as an empty string rather than null, so getTitle returns "" before setTitle runs.
	 */
	private String title ="";
	private String hint;
	private String tip;
	/**
	 * A new entry is enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;
	private String code;
	private String value;
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getValue() {
		return value;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getHint() {
		return hint;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void setHint(String hint) {
		this.hint = hint;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
}
