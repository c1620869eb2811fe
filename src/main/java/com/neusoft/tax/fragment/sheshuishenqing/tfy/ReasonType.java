/*
 * One option of the reason spinner: ArrayAdapter shows its toString, which is the name, while
 * TfySubmitClickListener sends its code.
 */
package com.neusoft.tax.fragment.sheshuishenqing.tfy;

class ReasonType {
	private String code;
	private String name;
	
	final SheshuishenqingTfy0Fragment fragment;
	public ReasonType(SheshuishenqingTfy0Fragment fragment){
		this.fragment = fragment;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public String toString(){
		return name;
	}
}
