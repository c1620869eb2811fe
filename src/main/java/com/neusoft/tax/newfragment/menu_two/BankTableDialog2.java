/*
 * Cancelable dialog that fills a table from a fixed list of bank limits, with one inflated row per
 * entry and four text cells in each row. The fragment passed in is only stored. Each row gets a
 * BankRowClickListener, which ignores taps.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.neusoft.tax.R;

class BankTableDialog2 extends Dialog {
	final MenuTwoTab3_1Fragment fragment;

	public BankTableDialog2(MenuTwoTab3_1Fragment fragment,Context context, int theme) {
		super(context, theme);
		this.fragment = fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mx_dialog_question);
		setCancelable(true);

		TableLayout table = (TableLayout) findViewById(R.id.bodyTable);
		// Each inner array is one row: bank name, card type and two limit strings. The cell loop
		// below reads exactly four entries, so every inner array needs at least four.
		String[][] results = new String[][] {
				new String[] { "工商银行", "借记卡", "5万", "5万" },
				new String[] { "工商银行", "信用卡", "100万", "100万" },
				new String[] { "农业银行", "借记卡", "5万", "5万" },
				new String[] { "农业银行", "信用卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" },
				new String[] { "中国银行", "借记卡", "5万", "5万" },
				new String[] { "中国银行", "信用卡", "5万", "50万元" },
				new String[] { "建设银行", "借记卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" },
				new String[] { "建设银行", "信用卡", "1万", "根据商户经营商品的属性设置" },
				new String[] { "交通银行", "借记卡", "2万", "2万" },
				new String[] { "交通银行", "信用卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" },
				new String[] { "邮储银行", "借记卡", "5000", "5000" },
				new String[] { "邮储银行", "借记卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" }, };
		for (int i = 0; i < results.length; i++) {
			// Rows and cells are inflated with a null parent, so layout parameters from the XML
			// root are not generated. That is why params can be null below.
			TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.table_row, null);
			row.setOnClickListener(new BankRowClickListener(this));
			for (int j = 0; j < 4; j++) {
				TextView text = (TextView) getLayoutInflater().inflate(R.layout.table_row_text, null);
				TableRow.LayoutParams params = (TableRow.LayoutParams) text.getLayoutParams();
				if (params == null) {
					params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
				}
				// Both branches give 1, so every column gets the same weight in its row.
				params.weight = (j == 0) ? 1 : 1;
				text.setLayoutParams(params);
				text.setText(results[i][j]);
				row.addView(text);
			}
			table.addView(row);
		}

	}
}
