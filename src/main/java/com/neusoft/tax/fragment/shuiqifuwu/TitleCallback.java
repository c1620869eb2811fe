/*
 * Callback through which a host is asked to show a new title string.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

public interface TitleCallback
{
	void updateTitle(String title);
}
