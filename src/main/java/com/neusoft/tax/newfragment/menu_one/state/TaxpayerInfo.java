/*
 * Mutable holder of five strings: title, content, flag, tip and remark, each with a setter. The
 * constructor sets all five to empty strings, so reads before any setter return empty rather than
 * null.
 */
package com.neusoft.tax.newfragment.menu_one.state;

public class TaxpayerInfo {
	private String title;
	private String content;
	private String flag;
	private String tip;
	private String remark;
	public TaxpayerInfo(){
		title = "";
		content = "";
		flag = "";
		tip = "";
		remark = "";
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
