package com.neusoft.tax.newfragment.menu_two.model;

import java.io.Serializable;

/**
 * 查缴对象
 */
public class SelectCondition implements Serializable {

	/**
	 * Page size as text.
	 */
	public static final String NUMBER = "10"; // 每页条数

	/**
	 * 查詢參數
	 */
	public static final String SHENBAOTYPE = "1"; // 申報查詢
	public static final String JIAOSHUITYPE = "2"; // 繳稅查詢
	public static final String FAPIAOTYPE = "3"; // 發票查詢

	/**
	 * 查詢參數
	 */
	public static final String BEGINNUMBER = "3"; // 起始條數

	/**
	 * Held as the text "false" or another value, not as a boolean.
	 */
	private String flag = "false"; // false表示初次申請数据
	private String swchlsh = "";// 社会保险账户流水号
	private String queryType = ""; // 申報 繳稅 發票選擇
	private String allcheck = ""; // 是否全選
	/**
	 * Paging fields are strings; callers convert them to numbers themselves.
	 */
	private String beginRecord = ""; // 起始條數
	private String recordsCount = ""; // 总共选择条数
	private String paymentName = ""; // 当月
	private String dateStart = ""; // 开始日期
	private String dateEnd = ""; // 截止日期

	/**
	 * 查缴对象
	 */
	public SelectCondition() {

	}

	/**
	 * @return the allcheck
	 */
	public String getAllcheck() {
		return allcheck;
	}

	/**
	 * @return the beginRecord
	 */
	public String getBeginRecord() {
		return beginRecord;
	}

	/**
	 * @return the dateEnd
	 */
	public String getDateEnd() {
		return dateEnd;
	}

	/**
	 * @return the dateStart
	 */
	public String getDateStart() {
		return dateStart;
	}

	/**
	 * @return the flag
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * @return the paymentName
	 */
	public String getPaymentName() {
		return paymentName;
	}

	/**
	 * @return the queryType
	 */
	public String getQueryType() {
		return queryType;
	}

	/**
	 * @return the recordsCount
	 */
	public String getRecordsCount() {
		return recordsCount;
	}

	/**
	 * 社会保险账户流水号
	 * 
	 * @return
	 */
	public String getSwchlsh() {
		return swchlsh;
	}

	/**
	 * @param allcheck
	 *            the allcheck to set
	 */
	public void setAllcheck(String allcheck) {
		this.allcheck = allcheck;
	}

	/**
	 * @param beginRecord
	 *            the beginRecord to set
	 */
	public void setBeginRecord(String beginRecord) {
		this.beginRecord = beginRecord;
	}

	/**
	 * @param dateEnd
	 *            the dateEnd to set
	 */
	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	/**
	 * @param dateStart
	 *            the dateStart to set
	 */
	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	/**
	 * @param flag
	 *            the flag to set
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * @param paymentName
	 *            the paymentName to set
	 */
	public void setPaymentName(String paymentName) {
		this.paymentName = paymentName;
	}

	/**
	 * @param queryType
	 *            the queryType to set
	 */
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	/**
	 * @param recordsCount
	 *            the recordsCount to set
	 */
	public void setRecordsCount(String recordsCount) {
		this.recordsCount = recordsCount;
	}

	/**
	 * 社会保险账户流水号
	 * 
	 * @param swchlsh
	 */
	public void setSwchlsh(String swchlsh) {
		this.swchlsh = swchlsh;
	}

}
