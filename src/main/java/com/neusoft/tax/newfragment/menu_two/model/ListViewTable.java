/*
 * Lines up a header table with a body table inside this layout. After the normal layout pass,
 * onLayout reads the cell widths of the first body row. It then sets each header cell's width to
 * the sum of the body columns it spans, counting from the header cell's own child index. Nothing
 * changes while the body table has no rows.
 */
package com.neusoft.tax.newfragment.menu_two.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.neusoft.tax.R;

import java.util.LinkedList;
import java.util.List;

public class ListViewTable extends LinearLayout {

	public ListViewTable(Context context) {
		super(context);
	}

	public ListViewTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		List<Integer> maxWidthOfColum = new LinkedList<Integer>();
		TableLayout tlHeader = (TableLayout) findViewById(R.id.headerTable);
		TableLayout tlBody = (TableLayout) findViewById(R.id.bodyTable);
		if (tlBody.getChildCount() > 0) {
			// Column widths are taken from the first body row only
			for (int i = 0; i < 1; i++) {
				TableRow tr = (TableRow) tlBody.getChildAt(i);
				for (int j = 0; j < tr.getChildCount(); j++) {
					View v = tr.getChildAt(j);
					Integer width = 0;
					// Cells spanning more than one column count as width 0, so a column measured
					// from a merged cell gets no width.
					if (((TableRow.LayoutParams) v.getLayoutParams()).span == 1) {
						width = v.getWidth();
					}

					// The first width seen for column j is appended; a later, wider value replaces
					// it in place, keeping one entry per column.
					if (maxWidthOfColum.size() <= j)
						maxWidthOfColum.add(width);
					else {
						Integer maxWidth = maxWidthOfColum.get(j);
						if (width > maxWidth) {
							maxWidthOfColum.remove(j);
							maxWidthOfColum.add(j, width);
						}
					}
				}
			}

			// Header cells get the summed width of the body columns they span
			for (int i = 0; i < tlHeader.getChildCount(); i++) {
				TableRow tr = (TableRow) tlHeader.getChildAt(i);
				for (int j = 0; j < tr.getChildCount(); j++) {
					TableRow.LayoutParams trp = (TableRow.LayoutParams) tr.getChildAt(j).getLayoutParams();
					trp.width = 0;
					// For example, first-row widths 80, 120 and 60 give a header cell at index 1
					// with span 2 a width of 120 + 60 = 180. Index j plus span must stay within
					// the first body row's cell count.
					for (int k = 0; k < trp.span; k++) {
						trp.width += maxWidthOfColum.get(j + k);
					}
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
