/*
 * Callback through which a switch reports its new checked state.
 */
package com.welvobex.lanrira.sdk.tool;

public interface OnCheckedChangeListener {
	/**
	 * 切换时触发的事件
	 */
	public void onCheckedChanged(WiperSwitch wiperSwitch, boolean checked);
}
