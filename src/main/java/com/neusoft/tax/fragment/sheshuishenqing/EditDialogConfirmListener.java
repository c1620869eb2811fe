/*
 * Validates the edit dialog's amounts and period dates, writes them as strings into the dialog's
 * shared item map, then closes the dialog and refreshes the adapter the fragment holds as helper
 * so the list row shows the new values.
 */
package com.neusoft.tax.fragment.sheshuishenqing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.tax.base.AppUtils;

import java.math.BigDecimal;
import java.util.Date;

class EditDialogConfirmListener implements View.OnClickListener{
	
	final Jms1EditDialog dialog;
	private final EditText editText1;
	private final EditText editText2;
	private final TextView textView1;
	private final TextView textView2;
	
	EditDialogConfirmListener(Jms1EditDialog dialog,EditText editText1,EditText editText2,TextView textView1,TextView textView2){
		super();
		this.dialog = dialog;
		this.editText1 = editText1;
		this.editText2 = editText2;
		this.textView1 = textView1;
		this.textView2 = textView2;
	}

	@Override
	public void onClick(View v) {
		
		try {
			String yjseStr = editText1.getText().toString();
			String jmseStr = editText2.getText().toString();
			String ssqqStr = textView1.getText().toString();
			String ssqzStr = textView2.getText().toString();
			
			// Empty or non-numeric input throws here, so nothing is saved and the dialog stays
			// open with a message.
			double ysqe = new BigDecimal(yjseStr).doubleValue();
			double jmqe = new BigDecimal(jmseStr).doubleValue();
			// Equal amounts pass: due 100 with relief 100 is accepted, while relief 100.5 against
			// due 100 is rejected.
			if (ysqe < jmqe) {
				AppUtils.showMessage(dialog.fragment.getActivity(), "减免税额不应大于应缴税额！");
				return;
			}
			
			// parseDate returns null on a bad string; the after() call below then throws and the
			// catch shows the format message.
			Date sqq = dialog.parseDate(ssqqStr, "yyyy-MM-dd");
			Date sqz = dialog.parseDate(ssqzStr, "yyyy-MM-dd");
			if (sqq.after(sqz)) {
				AppUtils.showMessage(dialog.fragment.getActivity(), "税款所属期输入错误！");
				return;
			}
			
			// Stores the raw text rather than the parsed numbers, so "100.50" stays "100.50";
			// Jms1NextClickListener later checks these four keys for null.
			dialog.item.put("yjse", editText1.getText().toString());
			dialog.item.put("jmse", editText2.getText().toString());
			dialog.item.put("ssqq", textView1.getText().toString());
			dialog.item.put("ssqz", textView2.getText().toString());
			
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils.showMessage(dialog.fragment.getActivity(), "输入格式错误！");
			return;
		}
		// Runs only when every check passes; the validation returns and a caught exception keep
		// the dialog open.
		dialog.dismiss();
		dialog.fragment.helper.notifyDataSetChanged();
	}

}
