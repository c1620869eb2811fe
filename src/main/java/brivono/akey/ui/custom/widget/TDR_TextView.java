/*
 * Text view that wraps its text one character at a time against a width shared by every instance,
 * sizes itself from that wrapping and draws the lines itself. onMeasure runs layoutLines to count
 * the lines and store the height. onDraw applies the same break rules to cut the text into lines
 * and paint them, and it right-aligns the last line when gravity is 5. totalHeight, maxWidth and
 * gravity are static, so every instance reads and writes the same values, and each new instance
 * resets maxWidth and gravity.
 */
package brivono.akey.ui.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Vector;

public class TDR_TextView extends TextView {

	private Context context = null;
	private Paint paint = null;
	private String text = "";
	/**
	 * Screen density: its truncated value is added to each line height, and four times it is
	 * lifted off each baseline.
	 */
	private float density = 0;

	public static int totalHeight;
	public static int maxWidth;
	public static int gravity;

	public TDR_TextView(Context context) {
		this(context, null);
	}

	public TDR_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		final WindowManager wm = (WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE);
		final DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		density = metrics.density * 1f;

		// getPaint returns the paint that TextView itself draws text with, so later colour and
		// size changes made through TextView reach it too.
		paint = this.getPaint();
		paint.setAntiAlias(true);
		paint.setTextSize(this.getTextSize());
		gravity = -1;
		// maxWidth stays -1 until assigned elsewhere; at -1 every character overflows and sits on
		// its own line.
		maxWidth = -1;
	}

	/**
	 * Returns the height that layoutLines leaves in the static totalHeight.
	 */
	private int measureHeight(final int measureSpec) {
		final int specMode = MeasureSpec.getMode(measureSpec);
		final int specSize = MeasureSpec.getSize(measureSpec);
		layoutLines();
		return totalHeight;
	}

	private void layoutLines() {
		totalHeight = 0;
		text = getText().toString();
		int lines = 0;
		final Paint.FontMetrics fm = paint.getFontMetrics();
		// Line height is the font's top-to-descent span rounded up, plus the truncated density;
		// for example, top -20.3 and descent 5.2 with density 2 give 26 + 2 = 28.
		final int lineHeight = (int) Math.ceil(
				(fm.descent - fm.top)) + (int) density;
		int lineWidth = 0;
		for (int i = 0; i < text.length(); i++) {
			final char singleChar = text.charAt(i);
			final float[] calWidths = new float[1];
			final String calString = String.valueOf(singleChar);
			paint.getTextWidths(calString, calWidths);

			if (singleChar == '\n') {
				lines++;
				lineWidth = 0;
			} else {
				lineWidth += (int) Math.ceil(calWidths[0]);
				// A break happens only when the running width exceeds maxWidth and the line
				// already holds an earlier character. For example, with maxWidth 20 and 8-pixel
				// characters, "abcde" breaks before c and before e, which gives three lines.
				if (lineWidth > maxWidth && lineWidth > (int) Math.ceil(calWidths[0])) {
					lines++;
					lineWidth = 0;
					// The overflowing character is reprocessed on the new line; a single character
					// wider than maxWidth stays alone on its line.
					i--;
					continue;
				} else {
					// The last line is counted only at the final character, so empty text gives
					// zero lines and a trailing newline adds no extra empty line.
					if (i == text.length() - 1) {
						lines++;
					}
				}
			}
		}
		totalHeight = lines * lineHeight;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		text = getText().toString();
		// Each line is drawn with its baseline at lineIndex * lineHeight minus four times density,
		// with lineIndex counting from 1.
		final int baseline = (int) -(4 * density);
		Vector<String> lineText = new Vector<String>();

		final Paint.FontMetrics fm = paint.getFontMetrics();

		final int lineHeight = (int) Math.ceil(
				(fm.descent - fm.top)) + (int) density;
		int lineWidth = 0;

		int lines = 0;
		int startPos = 0;
		// These break rules must stay the same as in layoutLines, or the number of lines drawn
		// will not match the measured height.
		for (int i = 0; i < text.length(); i++) {
			final char singleChar = text.charAt(i);
			final float[] calWidths = new float[1];
			final String calString = String.valueOf(singleChar);
			paint.getTextWidths(calString, calWidths);

			if (singleChar == '\n') {
				lines++;
				lineWidth = 0;

				// A newline ends the segment without being part of it; the next segment starts
				// just after it.
				lineText.addElement(text.substring(startPos, i));
				startPos = i + 1;
			} else {
				lineWidth += (int) Math.ceil(calWidths[0]);
				if (lineWidth > maxWidth && lineWidth > (int) Math.ceil(calWidths[0])) {
					lines++;
					lineWidth = 0;

					lineText.addElement(text.substring(startPos, i));
					// On overflow the new segment starts at the overflowing character, and the
					// decrement makes the loop handle that character again on the fresh line.
					startPos = i;
					i--;
					continue;
				} else {
					if (i == text.length() - 1) {
						lines++;
						lineText.addElement(text.substring(startPos,
								text.length()));
					}
				}
			}
		}

		int lineIndex = 1;
		for (int i = 0; i < lines; i++) {

			if (i == lines - 1) {
				// Only the last line follows gravity 5 and ends at x = maxWidth; every other line
				// starts at x = 0.
				if (gravity == 5) {
					final float textWidths = paint.measureText(lineText
							.elementAt(i));
					canvas.drawText(lineText.elementAt(i),
							maxWidth - textWidths + 0, lineIndex * lineHeight
									+ baseline, paint);
				} else {
					canvas.drawText(lineText.elementAt(i), 0, lineIndex
							* lineHeight
							+ baseline, paint);
				}
			} else {
				canvas.drawText(lineText.elementAt(i), 0, lineIndex * lineHeight
						+ baseline, paint);
			}
			lineIndex++;
		}

	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int height = measureHeight(heightMeasureSpec);
		// Width is always maxWidth, whatever the parent's spec allows.
		final int width = maxWidth;
		setMeasuredDimension(width, height);

		if (getLayoutParams() != null) {
			// TableRow and LinearLayout params are replaced by new ones of the measured size,
			// which carry no margins or weight; params of any other type are set back unchanged.
			if (getLayoutParams() instanceof TableRow.LayoutParams) {
				setLayoutParams(new TableRow.LayoutParams(width, height));
			} else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
				setLayoutParams(new LinearLayout.LayoutParams(width, height));
			} else {
				setLayoutParams(getLayoutParams());
			}
		} else {
			setLayoutParams(new ViewGroup.LayoutParams(width, height));
		}

	}

	@Override
	public void setGravity(final int gravity) {
		// Because this is stored statically, the last-line alignment of every instance follows the
		// most recent call.
		TDR_TextView.gravity = gravity;
		super.setGravity(gravity);
		this.postInvalidate();
	}

	@Override
	public void setTextColor(final int textColor) {
		// A call made before the constructor assigns paint, including one from the superclass
		// constructor, finds it null and reaches only TextView.
		if (paint != null) {
			paint.setColor(textColor);
		}
		super.setTextColor(textColor);
		this.postInvalidate();
	}

	@Override
	public void setTextSize(final float textSize) {
		if (paint != null) {
			paint.setTextSize(textSize);
		}
		super.setTextSize(textSize);
		this.postInvalidate();
	}

}
