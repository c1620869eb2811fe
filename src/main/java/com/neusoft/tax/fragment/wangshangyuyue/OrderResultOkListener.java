/*
 * Closes the result dialog. When the save reply's flag equals "success", it also finishes the
 * fragment's activity; otherwise the user stays on the form.
 */
package com.neusoft.tax.fragment.wangshangyuyue;

import android.view.View;
import android.view.View.OnClickListener;

class OrderResultOkListener implements OnClickListener
{
	final OrderResultDialog dialog;

	OrderResultOkListener(OrderResultDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		dialog.dismiss();
		// The constant is on the left, so a null flag simply counts as not successful.
		if("success".equals(dialog.flag))//如果保存成功，则关闭当前界面
		{
			dialog.fragment.getActivity().finish();
		}
	}
}
