/*
 * Serializable holder for one application. JmsSubmitClickListener reads its codes, reason, jmsz
 * list and four file byte arrays into a request, and JmsSubmitResponseHandler writes the outcome
 * into result before the whole object is put in a Bundle.
 */
package com.neusoft.tax.fragment.sheshuishenqing.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 减免申请信息
 * */
public class JmsSqInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String jmlx_dm;
	private String swdm;
	private String jmsly;
	private String result;
	
	/**
	 * Starts as an empty list rather than null, though setJmsz can replace it with any list, null
	 * included.
	 */
	private List<Map<String,String>> jmsz = new ArrayList<Map<String,String>>();
	
	//文件字节流
	private byte[] theFile01;
	private byte[] theFile02;
	private byte[] theFile03;
	private byte[] theFile04;
	
	public String getJmlx_dm() {
		return jmlx_dm;
	}

	public String getJmsly() {
		return jmsly;
	}

	public List<Map<String, String>> getJmsz() {
		return jmsz;
	}

	public String getResult() {
		return result;
	}

	public String getSwdm() {
		return swdm;
	}

	public byte[] getTheFile01() {
		return theFile01;
	}

	public byte[] getTheFile02() {
		return theFile02;
	}

	public byte[] getTheFile03() {
		return theFile03;
	}

	public byte[] getTheFile04() {
		return theFile04;
	}

	public void setJmlx_dm(String jmlx_dm) {
		this.jmlx_dm = jmlx_dm;
	}

	public void setJmsly(String jmsly) {
		this.jmsly = jmsly;
	}

	public void setJmsz(List<Map<String, String>> jmsz) {
		this.jmsz = jmsz;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSwdm(String swdm) {
		this.swdm = swdm;
	}

	public void setTheFile01(byte[] theFile01) {
		this.theFile01 = theFile01;
	}

	public void setTheFile02(byte[] theFile02) {
		this.theFile02 = theFile02;
	}

	public void setTheFile03(byte[] theFile03) {
		this.theFile03 = theFile03;
	}

	public void setTheFile04(byte[] theFile04) {
		this.theFile04 = theFile04;
	}

}
