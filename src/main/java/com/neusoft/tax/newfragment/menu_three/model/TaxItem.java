/*
 * Holds four strings for one filing detail line. Each is set once in the constructor and read
 * through its matching getter, with no checks, so any may be null.
 */
package com.neusoft.tax.newfragment.menu_three.model;

/**
 * One detail line of a filing (申报查询明细): ZSXM_DM, ZSPM_DM, SSQ, BQSJS_JE.
 */
public class TaxItem {
	private String zsxmDm;
	private String zspmDm;
	private String ssq;
	private String bqsjsJe;

	public TaxItem(String zsxmDm, String zspmDm, String ssq, String bqsjsJe) {
		this.zsxmDm = zsxmDm;
		this.zspmDm = zspmDm;
		this.ssq = ssq;
		this.bqsjsJe = bqsjsJe;
	}

	public String getZsxmDm() {
		return zsxmDm;
	}

	public String getZspmDm() {
		return zspmDm;
	}

	public String getSsq() {
		return ssq;
	}

	public String getBqsjsJe() {
		return bqsjsJe;
	}
}
