package com.neusoft.tax.newfragment.menu_two.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serializable holder for one declaration record with totals, status, type and item rows.
 */
public class Sbjs_Zhsb_Info implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sbzb_lsh = "";// 申报主表流水号
	private String nsrlsh = "";// 纳税人流水号
	private String nsrmc = "";// 纳税人名称
	/**
	 * The totals are held as text and default to "0".
	 */
	private String jehj = "0";// 金额合计
	private String sehj = "0";// 税额合计
	private String sbb_dm = "";// 是报表代码
	private String sbzt = "";// 申报状态

	/**
	 * Type defaults to "8" unless set.
	 */
	private String sblx = "8";// 申报类型

	/**
	 * Each map is one item row; setXmlist stores the list it is given and may leave this null.
	 */
	private List<Map<String, String>> xmlist = new ArrayList<Map<String, String>>();

	/**
	 * 金额合计
	 * 
	 * @return
	 */
	public String getJehj() {
		return jehj;
	}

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
	 * 申报类型
	 * 
	 * @return
	 */
	public String getSblx() {
		return sblx;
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
	 * 申报状态
	 * 
	 * @return
	 */
	public String getSbzt() {
		return sbzt;
	}

	/**
	 * 税额合计
	 * 
	 * @return
	 */
	public String getSehj() {
		return sehj;
	}

	public List<Map<String, String>> getXmlist() {
		return xmlist;
	}

	/**
	 * 金额合计
	 * 
	 * @param jehj
	 */
	public void setJehj(String jehj) {
		this.jehj = jehj;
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
	 * 申报类型
	 * 
	 * @param sblx
	 */
	public void setSblx(String sblx) {
		this.sblx = sblx;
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
	 * 申报状态
	 * 
	 * @param sbzt
	 */
	public void setSbzt(String sbzt) {
		this.sbzt = sbzt;
	}

	/**
	 * 税额合计
	 * 
	 * @param sehj
	 */
	public void setSehj(String sehj) {
		this.sehj = sehj;
	}

	public void setXmlist(List<Map<String, String>> xmlist) {
		this.xmlist = xmlist;
	}

}
