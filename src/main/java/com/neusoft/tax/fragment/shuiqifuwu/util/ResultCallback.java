/*
 * Single-method callback that takes one object and returns another.
 */
package com.neusoft.tax.fragment.shuiqifuwu.util;

public interface ResultCallback {
	public Object BackResult(Object ob);
}
