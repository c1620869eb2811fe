/*
 * Callback the list adapters call with a view, an action or id string, and two indexes.
 */
package com.rennolio.itaxer;

import android.view.View;

public interface ChatActionListener {
    /**
     * 处理Adapter上一些定制化控件的响应事件，如Voice控件、link选项等事件的响应
     */
	public void onItemAction(View view, String type, int group, int item);
}
