/*
 * Shows a fixed table in a dialog. onCreate inflates the question layout, then builds one TableRow
 * for each hard-coded row, fills it with four inflated text cells and appends it to the layout's
 * body table. Each row gets its own TableRowClickListener bound to this dialog. The fragment
 * passed in is only stored.
 */
package com.neusoft.tax.newfragment.menu_two;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.neusoft.tax.R;

class BankTableDialog extends Dialog
{
  final MenuTwoTab1_1Fragment fragment;

  public BankTableDialog(MenuTwoTab1_1Fragment fragment, Context context, int theme)
  {
    super(context, theme);
    this.fragment = fragment;
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mx_dialog_question);
    setCancelable(true);
    TableLayout tableLayout = (TableLayout)findViewById(R.id.bodyTable);
    // Twelve rows of four cells. Each cell is read by index 0 to 3 below, so a row with fewer than
    // four entries would throw ArrayIndexOutOfBoundsException, and extra entries would be ignored.
    String[][] rows = new String[][] { new String[] { "工商银行", "借记卡", "5万", "5万" }, new String[] { "工商银行", "信用卡", "100万", "100万" }, new String[] { "农业银行", "借记卡", "5万", "5万" }, new String[] { "农业银行", "信用卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" }, new String[] { "中国银行", "借记卡", "5万", "5万" }, new String[] { "中国银行", "信用卡", "5万", "50万元" }, new String[] { "建设银行", "借记卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" }, new String[] { "建设银行", "信用卡", "1万", "根据商户经营商品的属性设置" }, new String[] { "交通银行", "借记卡", "2万", "2万" }, new String[] { "交通银行", "信用卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" }, new String[] { "邮储银行", "借记卡", "5000", "5000" }, new String[] { "邮储银行", "借记卡", "根据商户经营商品的属性设置", "根据商户经营商品的属性设置" } };
    for (int i = 0; i < rows.length; i++)
    {
      TableRow tableRow = (TableRow)getLayoutInflater().inflate(R.layout.table_row, null);
      tableRow.setOnClickListener(new TableRowClickListener(this));
      for (int j = 0; j < 4; j++)
      {
        TextView textView = (TextView)getLayoutInflater().inflate(R.layout.table_row_text, null);
        // Cells are inflated with a null parent, so their XML layout attributes produce no
        // LayoutParams and this can return null.
        TableRow.LayoutParams layoutParams = (TableRow.LayoutParams)textView.getLayoutParams();
        // Without this fallback, setting the weight below on a null params object would throw
        // NullPointerException.
        if (layoutParams == null)
          layoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every cell gets the same weight, so the row shares its spare width evenly among the four
        // cells.
        layoutParams.weight = 1.0F;
        textView.setLayoutParams(layoutParams);
        textView.setText(rows[i][j]);
        tableRow.addView(textView);
      }
      tableLayout.addView(tableRow);
    }
  }
}
