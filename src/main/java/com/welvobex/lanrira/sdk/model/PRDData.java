/*
 * Mutable serializable bean pairing request data and response data strings, each with its own int
 * compress value, plus a FlowDatabase reference. Accessors only store and return values.
 */
package com.welvobex.lanrira.sdk.model;

import com.welvobex.lanrira.sdk.db.FlowDatabase;

import java.io.Serializable;

public class PRDData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String req_data;
	/**
	 * Only a flag is kept; req_data is not compressed or decompressed in this class, and
	 * rsp_compress works the same way for rsp_data.
	 */
	private int req_compress;
	private String rsp_data;
	private int rsp_compress;
	private FlowDatabase flowDB;
	public FlowDatabase getFlowDB() {
		return flowDB;
	}
	public int getReq_compress() {
		return req_compress;
	}
	public String getReq_data() {
		return req_data;
	}
	public int getRsp_compress() {
		return rsp_compress;
	}
	public String getRsp_data() {
		return rsp_data;
	}
	
	
	public void setFlowDB(FlowDatabase flowDB) {
		this.flowDB = flowDB;
	}
	public void setReq_compress(int req_compress) {
		this.req_compress = req_compress;
	}
	public void setReq_data(String req_data) {
		this.req_data = req_data;
	}
	
	public void setRsp_compress(int rsp_compress) {
		this.rsp_compress = rsp_compress;
	}
	public void setRsp_data(String rsp_data) {
		this.rsp_data = rsp_data;
	}
	
}
