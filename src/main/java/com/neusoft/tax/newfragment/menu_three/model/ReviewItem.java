/*
 * Holds five strings for one handling step. Each is set once in the constructor and read through
 * its matching getter, with no checks, so any of them may be null.
 */
package com.neusoft.tax.newfragment.menu_three.model;

/**
 * One step of an application's handling (办理进度明细): SHJG_MC, WLJD, BLR, KSBLSJ, JSBLSJ.
 */
public class ReviewItem {
	private String shjgMc;
	private String wljd;
	private String blr;
	private String ksblsj;
	private String jsblsj;

	public ReviewItem(String shjgMc, String wljd, String blr, String ksblsj, String jsblsj) {
		this.shjgMc = shjgMc;
		this.wljd = wljd;
		this.blr = blr;
		this.ksblsj = ksblsj;
		this.jsblsj = jsblsj;
	}

	public String getShjgMc() {
		return shjgMc;
	}

	public String getWljd() {
		return wljd;
	}

	public String getBlr() {
		return blr;
	}

	public String getKsblsj() {
		return ksblsj;
	}

	public String getJsblsj() {
		return jsblsj;
	}
}
