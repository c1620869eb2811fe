/*
 * Holds the server's answer to a submission: a status, which callers compare with "success", the
 * assigned query number, and a note.
 */
package com.neusoft.tax.fragment.nashuifuwu;

/**
 * 提交成功/失败 返回对象
 */
public class SubmitResult {

	/** 状态码 */
	private String status;

	/** 查询编码 */
	private String number;

	/** 备注 */
	private String note;

	public String getStatus() {
		return status;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNumber() {
		return number;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}
