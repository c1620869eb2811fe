/*
 * Mutable form model for tax registration that the registration fragments take from
 * ShuiwuzhuceActivity. Every field starts as an empty string, so getters return "" rather than
 * null until a setter stores null. Several accessor pairs reuse one field under other names: id
 * card, name, mobile and verify code map to companyName, creditCode, legalPerson and contactName,
 * and phone maps to telephone. The security answers map to bankName, bankAccount and taxType, the
 * questions to contactPhone and contactEmail, and the correct answers to taxAuthority and
 * taxOffice. Writing through one name changes what the other returns: setIdCard("abc") makes
 * getCompanyName() return "abc".
 */
package com.neusoft.tax.fragment.shuiwuzhuce;

/**
 * 实体类，用于描述注册表单中的各项数据
 * 
 */
public class RegisterInfo {
	/**
	 * This class has no setter for this private field, so getRegisterAddress returns the empty
	 * string given here.
	 */
	private String registerAddress = "";
	/**
	 * Written by both setTaxType and setAnswerThree, and whichever runs last wins.
	 */
	private String taxType = "";
	
	// 公司名称
	private String companyName = "";
	// 信用代码
	private String creditCode = "";
	// 法定代表人
	private String legalPerson = "";	
	// 联系人
	private String contactName = "";
	// 联系人手机号码
	private String contactPhone = "";
	// 邮箱
	private String contactEmail = "";
	
	// 开户银行
	private String bankName = "";
	// 银行帐号
	private String bankAccount = "";
	
	// 税务机关代码
	private String taxAuthority = "";
	/**
	 * Neither this field nor taxAuthority has a setter here, so getTaxOffice, getTaxAuthority and
	 * the two correct-answer getters return the initial empty strings.
	 */
	private String taxOffice = "";
	
	// 行业
	private String industry = "";
	// 收入来源地
	private String region = "";
	// 负责人姓名
	private String ownerName = "";
	// 负责人手机
	private String ownerPhone = "";
	// 负责人证照号
	private String ownerIdNumber = "";
	// 照片
	private String photoPath = "";
	// 照片url
	private String photoUrl = "";
	// 备注
	private String remark = "";
	// 备注
	private String remarkExtra = "";
	private String ownerRemark = "";

	/**
	 * @return the registerAddress
	 */
	public String getRegisterAddress() {
		return registerAddress;
	}

	/**
	 * The parameter is named registerType, but the value lands in taxType, the same field
	 * setAnswerThree writes.
	 */
	public void setTaxType(String registerType) {
		this.taxType = registerType;
	}
	
	/**
	 * @return taxType
	 */
	public String getTaxType() {
		return taxType;
	}

	/**
	 * @param ownerName the ownerName to set
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * No setter exists for industry. ShuiwuzhuceTab4_1Fragment copies this value into its
	 * taxOffice string.
	 */
	public String getIndustry() {
		return industry;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerIdNumber(String ownerIdNumber) {
		this.ownerIdNumber = ownerIdNumber;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}
	
	/**
	 * @param companyName the companyName to set
	 */
	public void setCompanyName(String companyName) {
		// Shares its field with setIdCard, so either call overwrites the other's value.
		this.companyName = companyName;
	}

	/**
	 * @return the ownerIdNumber
	 */
	public String getOwnerIdNumber() {
		return ownerIdNumber;
	}

	/**
	 * @param creditCode the creditCode to set
	 */
	public void setCreditCode(String creditCode) {
		// Shares its field with setName.
		this.creditCode = creditCode;
	}

	public String getTaxAuthority() {
		return taxAuthority;
	}

	/**
	 * @param legalPerson the legalPerson to set
	 */
	public void setLegalPerson(String legalPerson) {
		// Shares its field with setMobile.
		this.legalPerson = legalPerson;
	}

	public String getTaxOffice() {
		return taxOffice;
	}

	/**
	 * @param contactName the contactName to set
	 */
	public void setContactName(String contactName) {
		// Shares its field with setVerifyCode. ShuiwuzhuceTab4_0Fragment shows this value in its
		// fourth text box.
		this.contactName = contactName;
	}

	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param bankName the bankName to set
	 */
	public void setBankName(String bankName) {
		// Shares its field with setAnswerOne.
		this.bankName = bankName;
	}

	public String getCreditCode() {
		return creditCode;
	}


	/**
	 * Shares its field with setAnswerTwo.
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getLegalPerson() {
		return legalPerson;
	}


	public void setRegion(String region) {
		this.region = region;
	}

	public String getContactName() {
		return contactName;
	}

	public void setPhotoPath(String photo) {
		this.photoPath = photo;
	}

	/**
	 * No setter writes contactPhone, and getQuestionOne reads the same field.
	 */
	public String getContactPhone() {
		return contactPhone;
	}



	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	/**
	 * No setter writes contactEmail, and getQuestionTwo reads the same field.
	 */
	public String getContactEmail() {
		return contactEmail;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getRegion() {
		return region;
	}

	/**
	 * @return the photoPath
	 */
	public String getPhotoPath() {
		return photoPath;
	}
	/**
	 * @return the photoUrl
	 */
	public String getPhotoUrl() {
		return photoUrl;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	// 省、市、区、地址、固定电话、密码、英文名 (注册第二步)
	private String province = "";
	private String city = "";
	private String area = "";
	private String address = "";
	private String telephone = "";
	private String password = "";
	private String englishName = "";

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * Alias of getTelephone: both read and write the single telephone field.
	 */
	public String getPhone() {
		return telephone;
	}

	public void setPhone(String phone) {
		this.telephone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEnglishName() {
		return englishName;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	// 第一步的身份证号、姓名、手机号、短信验证码: the fields companyName, creditCode, legalPerson, contactName
	public String getIdCard() {
		// Returns companyName, so the id card and the company name cannot hold different values at
		// once.
		return companyName;
	}

	public void setIdCard(String idCard) {
		this.companyName = idCard;
	}

	public String getName() {
		return creditCode;
	}

	public void setName(String name) {
		this.creditCode = name;
	}

	public String getMobile() {
		return legalPerson;
	}

	public void setMobile(String mobile) {
		this.legalPerson = mobile;
	}

	public String getVerifyCode() {
		return contactName;
	}

	public void setVerifyCode(String verifyCode) {
		this.contactName = verifyCode;
	}

	// 安全问题、答案、正确答案: the fields contactPhone/contactEmail, bankName/bankAccount/taxType, taxAuthority/taxOffice
	public String getQuestionOne() {
		// The questions have no setters, so both return whatever contactPhone and contactEmail
		// hold, which is "" in this class.
		return contactPhone;
	}

	public String getQuestionTwo() {
		return contactEmail;
	}

	public String getAnswerOne() {
		return bankName;
	}

	public void setAnswerOne(String answer) {
		this.bankName = answer;
	}

	public String getAnswerTwo() {
		return bankAccount;
	}

	public void setAnswerTwo(String answer) {
		this.bankAccount = answer;
	}

	public void setAnswerThree(String answer) {
		this.taxType = answer;
	}

	/**
	 * Reads a field that has no setter, so the value stays at its initial empty string.
	 */
	public String getCorrectAnswerOne() {
		return taxAuthority;
	}

	public String getCorrectAnswerTwo() {
		return taxOffice;
	}
}
