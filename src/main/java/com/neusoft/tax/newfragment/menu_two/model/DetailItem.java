package com.neusoft.tax.newfragment.menu_two.model;

/**
 * One order chosen for payment, as the confirmation dialog lists it (姓名, 所属期, 金额) and sends it (hdbh).
 */
public class DetailItem {
	private String name;
	private String suoShuQi;
	private String jinE;
	private String hdbh;
	private String sfzhm;
	private String xm;
	private String jfzt;

	/**
	 * Seven String arguments in an order that no type checks. Only xm, suoShuQi, jinE and hdbh can
	 * be read back. name, sfzhm and jfzt have no getter.
	 */
	public DetailItem(String name, String suoShuQi, String jinE, String hdbh, String sfzhm, String xm, String jfzt) {
		this.name = name;
		this.suoShuQi = suoShuQi;
		this.jinE = jinE;
		this.hdbh = hdbh;
		this.sfzhm = sfzhm;
		this.xm = xm;
		this.jfzt = jfzt;
	}

	public String getXm() {
		return xm;
	}

	public String getSuoShuQi() {
		return suoShuQi;
	}

	public String getJinE() {
		return jinE;
	}

	public String getHdbh() {
		return hdbh;
	}
}
