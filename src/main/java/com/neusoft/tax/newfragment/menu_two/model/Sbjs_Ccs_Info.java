/*
 * Serializable holder for one declaration record: several string identifiers, a tax amount kept as
 * text, and a list of item maps. Fields start as empty strings, the amount as "0" and the list as
 * an empty ArrayList, so the getters return non-null values until a setter stores null.
 */
package com.neusoft.tax.newfragment.menu_two.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Sbjs_Ccs_Info implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sbzb_lsh = "";// 申报主表流水号
	private String nsrlsh = "";// 纳税人流水号
	private String nsrmc = "";// 纳税人名称
	private String sbb_dm = "";// 是报表代码
	/**
	 * The amount is stored as text, so any arithmetic needs parsing; the default "0" parses as
	 * zero.
	 */
	private String taxPayment = "0";// 税款金额
	/**
	 * Each map is one item of string key-value pairs. getXmlist returns this list itself, so
	 * changes made through it alter this object.
	 */
	private List<Map<String, String>> xmlist = new ArrayList<Map<String, String>>();

	/**
	 * 纳税人流水号
	 * 
	 * @return
	 */
	public String getNsrlsh() {
		return nsrlsh;
	}

	/**
	 * 纳税人名称
	 * 
	 * @return
	 */
	public String getNsrmc() {
		return nsrmc;
	}

	/**
	 * 是报表代码
	 * 
	 * @return
	 */
	public String getSbb_dm() {
		return sbb_dm;
	}

	/**
	 * 申报主表流水号
	 * 
	 * @return
	 */
	public String getSbzb_lsh() {
		return sbzb_lsh;
	}

	/**
	 * 税款金额
	 * 
	 * @return
	 */
	public String getTaxPayment() {
		return taxPayment;
	}

	public List<Map<String, String>> getXmlist() {
		return xmlist;
	}

	/**
	 * 纳税人流水号
	 * 
	 * @param nsrlsh
	 */
	public void setNsrlsh(String nsrlsh) {
		this.nsrlsh = nsrlsh;
	}

	/**
	 * 纳税人名称
	 * 
	 * @param nsrmc
	 */
	public void setNsrmc(String nsrmc) {
		this.nsrmc = nsrmc;
	}

	/**
	 * 是报表代码
	 * 
	 * @param sbb_dm
	 */
	public void setSbb_dm(String sbb_dm) {
		this.sbb_dm = sbb_dm;
	}

	/**
	 * 申报主表流水号
	 * 
	 * @param sbzb_lsh
	 */
	public void setSbzb_lsh(String sbzb_lsh) {
		this.sbzb_lsh = sbzb_lsh;
	}

	/**
	 * 税款金额
	 * 
	 * @param taxPayment
	 */
	public void setTaxPayment(String taxPayment) {
		this.taxPayment = taxPayment;
	}

	/**
	 * Replaces the list reference rather than copying its entries.
	 */
	public void setXmlist(List<Map<String, String>> xmlist) {
		this.xmlist = xmlist;
	}

}
