/*
 * Carries the number and password for a consultation lookup. Tab1_1_0SubmitClickListener writes
 * both into the activity's shared nashuifuwuState before it opens the result screen.
 */
package com.neusoft.tax.fragment.nashuifuwu;

/**
 * 在线咨询 查询参数结果类
 */
public class QueryParams {

	/** 查询内容 */
	private String queryName;

	/** 查询编号 */
	private String number;

	/** 查询密码 */
	private String password;

	/** 备注 */
	private String remark;

	/** 信息来源代码 */
	private String sourceCode;

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Only number and password are set in the code shown here; the other fields stay null until
	 * their setters are called.
	 */
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
