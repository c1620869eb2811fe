package com.neusoft.tax.newfragment.menu_two.model;

/**
 * One order of the residents' medical insurance (城乡居民医保) list, and whether it is chosen for payment.
 */
public class ListRowData {
	private String hddh;
	private String ssq;
	private String sfzhm;
	private String je;
	private String xm;
	private String sfzjhm;
	private String jfzt;
	/**
	 * Starts unchosen. Because this is a Boolean object, setSelected(null) is accepted;
	 * isSelected() then returns null, and unboxing it throws NullPointerException.
	 */
	private Boolean selected = Boolean.FALSE;

	public ListRowData(String hddh, String ssq, String sfzhm, String je, String xm, String sfzjhm, String jfzt) {
		this.hddh = hddh;
		this.ssq = ssq;
		this.sfzhm = sfzhm;
		this.je = je;
		this.xm = xm;
		this.sfzjhm = sfzjhm;
		this.jfzt = jfzt;
	}

	public String getHddh() {
		return hddh;
	}

	public String getSsq() {
		return ssq;
	}

	public String getSfzhm() {
		return sfzhm;
	}

	public String getJe() {
		return je;
	}

	public String getXm() {
		return xm;
	}

	public String getJfzt() {
		return jfzt;
	}

	public Boolean isSelected() {
		return selected;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	// The row's columns (ruraldinghechaxun_zhubiao): order number, name, period, amount, ID number, payment state.

	public String getCol1Text() {
		// Columns follow display order, not field order. For example, the name is column 2
		// although xm is the fifth constructor argument.
		return hddh;
	}

	public String getCol2Text() {
		return xm;
	}

	public String getCol3Text() {
		return ssq;
	}

	public String getCol4Text() {
		return je;
	}

	public String getFzhText() {
		return sfzhm;
	}

	public String getJfztText() {
		return jfzt;
	}
}
