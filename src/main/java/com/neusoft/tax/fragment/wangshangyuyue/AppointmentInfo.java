/*
 * Holds the appointment that is built up across the booking screens: tax code, selected spinner
 * code, service name, business type code and name, remark, time slot and date. Click and selection
 * listeners fill it step by step through the setters. The values are read back to build request
 * parameters and are passed to the order detail dialog. The no-argument constructor starts every
 * booking field as an empty string, so getters return "" rather than null until they are set.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

/***
 * 网上预约信息模型
 * 
 */
public class AppointmentInfo {
	private String taxCode;// 统一社会信用代码
	/**
	 * This is the code of the entry selected in the fragment's spinner. It is sent as the
	 * mrbsfft_dm request value.
	 */
	private String bsfftCode;
	private String serviceName;// 服务名称
	private String businessTypeCode;// 业务类型代码
	private String businessTypeName;// 业务类型名称
	private String remark;// 备注
	private String timeSlot;// 时间段
	private String appointmentDate;// 预约日期

	/**
	 * Title and description have no setters. Only the four-argument constructor assigns them.
	 */
	private String title;
	private String description;

	public AppointmentInfo() {
		taxCode = "";// 统一社会信用代码
		bsfftCode = "";
		serviceName = "";// 服务名称
		businessTypeCode = "";// 业务类型代码
		businessTypeName = "";// 业务类型名称
		remark = "";// 备注
		timeSlot = "";// 时间段
		appointmentDate = "";// 预约日期
	}

	/**
	 * This constructor leaves taxCode, bsfftCode, businessTypeCode, remark, timeSlot and
	 * appointmentDate as null, unlike the no-argument one.
	 */
	public AppointmentInfo(String title, String businessTypeName,
			String serviceName, String description) {
		this.title = title;
		this.businessTypeName = businessTypeName;
		this.serviceName = serviceName;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getDescription() {
		return description;
	}

	public void setBusinessTypeName(String businessTypeName) {
		this.businessTypeName = businessTypeName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setTimeSlot(String timeSlot) {
		this.timeSlot = timeSlot;
	}

	public String getBusinessTypeName() {
		return businessTypeName;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getTimeSlot() {
		return timeSlot;
	}

	public void setBsfftCode(String bsfftCode) {
		this.bsfftCode = bsfftCode;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setBusinessTypeCode(String businessTypeCode) {
		this.businessTypeCode = businessTypeCode;
	}

	public String getBsfftCode() {
		return bsfftCode;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBusinessTypeCode() {
		return businessTypeCode;
	}

	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public String getRemark() {
		return remark;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

}
