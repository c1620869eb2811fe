/*
 * Holds one menu entry: a key, a label, an icon resource id, a class reference, a result callback,
 * a flag for showing a message, and the TextView for that message. The six-argument constructor
 * sets every field except the TextView. Only setMenu_Msg assigns that view, so getMenu_Msg returns
 * null until it is called.
 */
package com.neusoft.tax.fragment.shuiqifuwu.model;

import android.widget.TextView;

import com.neusoft.tax.fragment.shuiqifuwu.util.ResultCallback;

/**
 * 应用程序实体类
 * 
 */
public class AppInfo {
	private int ResourceId;
	private String label;
	private String key;
	private Class<?> clas;
	private ResultCallback callback;
	private boolean showMenu_Msg;
	private TextView Menu_Msg;

	
	public AppInfo(){}
	public AppInfo(String key,String label,boolean showMenu_Msg, int ResourceId,Class<?> clas,ResultCallback callback){
		super();
		this.ResourceId=ResourceId;
		this.label=label;
		this.clas=clas;
		this.key=key;
		this.callback=callback;
		this.showMenu_Msg=showMenu_Msg;
	}

	public ResultCallback getCallback() {
		return callback;
	}

	public Class<?> getClas() {
		return clas;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}
	
	public TextView getMenu_Msg() {
		return Menu_Msg;
	}

	public int getResourceId() {
		return ResourceId;
	}
	
	/**
	 * The primitive field is autoboxed into a Boolean on return, so the result is never null even
	 * though the return type allows it.
	 */
	public Boolean getShowMenu_Msg() {
		return showMenu_Msg;
	}

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}
	
	public void setClas(Class<?> clas) {
		this.clas = clas;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public void setMenu_Msg(TextView menu_Msg) {
		Menu_Msg = menu_Msg;
	}

	public void setResourceId(int resourceId) {
		ResourceId = resourceId;
	}

	public void setShowMenu_Msg(boolean showMenu_Msg) {
		this.showMenu_Msg = showMenu_Msg;
	}

}
