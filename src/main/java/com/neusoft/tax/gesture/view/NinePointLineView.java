/*
 * Draws a three-by-three grid of lock points and turns a finger drag across them into a digit
 * string. Layout builds nine LockPoint objects in the bottom square of the view. Touch events then
 * select points, append their indices to password, and link each new point from the previous one
 * through currentIndex. onDraw follows those links to draw the path. On release the string goes to
 * the GestureCallback and the view is marked finished, so the next touch clears everything.
 */
package com.neusoft.tax.gesture.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.tax.R;

public class NinePointLineView extends View
{
	Paint linePaint = new Paint();
	Paint pathPaint = new Paint();
	Paint textPaint = new Paint();
	Bitmap normalBitmap;
	int normalHalfSize;
	Bitmap indicatorBitmap;
	/**
	 * The width of the indicator bitmap sets both the side of each touch square and the grid
	 * spacing.
	 */
	int indicatorSize;
	int indicatorHalfSize;
	int viewWidth;
	int viewHeight;

	LockPoint[] points = new LockPoint[9];
	LockPoint lastPoint = null;
	int lastX;
	int lastY;
	boolean finished = false;
	/**
	 * Selected indices in selection order, one digit each, since indices run 0 to 8.
	 */
	StringBuffer password = new StringBuffer();
	GestureCallback callback = null;
	private int lastCenterX = 0;
	private int lastCenterY = 0;
	Context context;

	public void initPaints()
	{
		setupLinePaint(linePaint);
		setupTextPaint(textPaint);
		setupPathPaint(pathPaint);
	}

	/**
	 * The attribute constructor below leaves callback null, and ACTION_UP skips reporting while it
	 * is null.
	 */
	public NinePointLineView(Context context, GestureCallback callback)
	{
		super(context);
		normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lock);
		normalHalfSize = normalBitmap.getWidth() / 2;
		indicatorBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.indicator_lock_area);
		indicatorSize = indicatorBitmap.getWidth();
		indicatorHalfSize = indicatorSize / 2;
		this.context = context;
		this.callback = callback;
		initPaints();
	}

	public NinePointLineView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lock);
		normalHalfSize = normalBitmap.getWidth() / 2;
		indicatorBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.indicator_lock_area);
		indicatorSize = indicatorBitmap.getWidth();
		indicatorHalfSize = indicatorSize / 2;
		initPaints();
	}

	private void setupLinePaint(Paint linePaint)
	{
		linePaint.setColor(Color.GRAY);
		linePaint.setStrokeWidth(30.0f);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeCap(Cap.ROUND);
	}

	private void setupPathPaint(Paint pathPaint)
	{
		pathPaint.setColor(Color.WHITE);
		pathPaint.setStrokeWidth(20.0f);
		pathPaint.setAntiAlias(true);
		pathPaint.setStrokeCap(Cap.ROUND);
	}

	private void setupTextPaint(Paint textPaint)
	{
		textPaint.setTextSize(30f);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.MONOSPACE);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (lastX != 0 && lastY != 0 && lastCenterX != 0)
		{
		}
		drawPoints(canvas);

		super.onDraw(canvas);
	}

	private void drawPoints(Canvas canvas)
	{
		// Lines are drawn before the bitmaps, so the point images sit on top of the path.
		if (lastPoint != null)
		{
			drawConnection(canvas, lastPoint);
		}

		for (LockPoint point : points)
		{
			if (point != null)
			{
				if (point.isSelected())
				{
					canvas.drawBitmap(this.indicatorBitmap, point.getHitX(), point.getHitY(), null);
				}

				canvas.drawBitmap(this.normalBitmap, point.getBitmapX(), point.getBitmapY(), null);
			}
		}
	}

	private void drawLine(Canvas canvas, float x1, float y1, float x2, float y2)
	{
		// The wide gray stroke goes first and the narrower white one over it, giving a white line
		// with a gray edge.
		canvas.drawLine(x1, y1, x2, y2, linePaint);
		canvas.drawLine(x1, y1, x2, y2, pathPaint);
	}

	// Follows the chain of linked points and draws a line for each step
	private void drawConnection(Canvas canvas, LockPoint node)
	{
		if (node.isChanged())
		{
			// Recursion stops at the pattern's last point, whose currentIndex still equals its own
			// index. For example, the path 0,4,8 draws 0 to 4, then 4 to 8.
			int targetIndex = node.getCurrentIndex();
			drawLine(canvas, node.getCenterX(), node.getCenterY(), points[targetIndex].getCenterX(),
					points[targetIndex].getCenterY());
			drawConnection(canvas, points[targetIndex]);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (changed && this.getWidth() != 0 && this.getHeight() != 0)
		{
			this.viewWidth = this.getWidth();
			this.viewHeight = this.getHeight();
			layoutPoints(points);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Here getWidth and getHeight still hold the previous layout's size, so on the first
		// measure they are zero and no points are built.
		this.viewWidth = this.getWidth();
		this.viewHeight = this.getHeight();
		if (viewWidth != 0 && viewHeight != 0)
		{
			layoutPoints(points);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false for the resetting touch means the rest of that gesture is not delivered
		// here, so a fresh press is needed to draw again.
		boolean handlEvent = true;

		if (finished)
		{
			this.reset();
			handlEvent = false;
		}
		else
		{
			this.handleTouch(event);
		}
		return handlEvent;
	}

	private void handleTouch(MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				int downX = (int) event.getX();
				int downY = (int) event.getY();

				for (LockPoint point : this.points)
				{
					if (point.hitTest(downX, downY))
					{
						point.setSelected(true);
						this.lastPoint = point;
						lastCenterX = point.getCenterX();
						lastCenterY = point.getCenterY();
						this.password.append(point.getIndex());
						break;
					}
				}
				// Only the bottom square holding the grid is repainted, from y = height - width
				// down to the bottom.
				this.invalidate(0, viewHeight - viewWidth, viewWidth, viewHeight);
				break;

			case MotionEvent.ACTION_MOVE:

				int moveX = (int) event.getX();
				int moveY = (int) event.getY();
				lastX = moveX;
				lastY = moveY;

				for (LockPoint point : this.points)
				{
					if (point.hitTest(moveX, moveY))
					{
						// Points already in the pattern are skipped, so an index is not added
						// twice during one drag.
						if (!point.isSelected())
						{
							point.setSelected(true);
							lastCenterX = point.getCenterX();
							lastCenterY = point.getCenterY();
							int passwdLen = (int) this.password.length();
							// If the press started away from every point, password is empty and
							// the first point reached while dragging begins the chain with no
							// link.
							if (passwdLen != 0)
							{
								// link the previously selected point to this one
								int lastNum = this.password.charAt(passwdLen - 1) - '0';
								// The previous point is taken from the last digit of password. For
								// example, "03" gives 3, so points[3] now links to the new point.
								this.points[lastNum].setCurrentIndex(point.getIndex());
							}

							this.password.append(point.getIndex());
							break;
						}
					}
				}
				this.invalidate(0, viewHeight - viewWidth, viewWidth, viewHeight);
				break;

			case MotionEvent.ACTION_UP:
				lastY = 0;
				lastX = 0;
				lastCenterY = 0;
				lastCenterX = 0;
				finished = true;
				this.invalidate();
				if (this.callback != null)
				{
					this.callback.onPatternComplete(this.password.toString());
				}
				break;
		}
	}

	private void layoutPoints(LockPoint[] points)
	{
		int count = points.length;
		// The width is split into three squares and four equal gaps, and the grid fills the bottom
		// width-by-width square. For example, width 720, height 1000 and indicator 160 give a gap
		// of 60, a first square at (60, 340), and the next columns at x 280 and 500.
		int blankSpace = (viewWidth - indicatorSize * 3) / 4;
		int indicatorX = blankSpace;
		int indicatorY = this.viewHeight - viewWidth + blankSpace;
		int padding = indicatorHalfSize + blankSpace;
		int landPadding = padding - normalHalfSize;
		int initPosition = landPadding;
		int yPadding = indicatorHalfSize + indicatorY - normalHalfSize;
		for (int i = 0; i < count; i++)
		{
			// Indices 3 and 6 start a new row one square plus one gap lower, so points are
			// numbered left to right, top to bottom.
			if (i == 3 || i == 6)
			{
				indicatorY += (indicatorSize + blankSpace);
				initPosition = landPadding;
				yPadding += (indicatorSize + blankSpace);
				indicatorX = blankSpace;
			}
			points[i] = new LockPoint(this, i, initPosition, yPadding, indicatorX, indicatorY);
			indicatorX += (indicatorSize + blankSpace);
			initPosition += (indicatorSize + blankSpace);
		}
	}

	private void reset()
	{
		for (LockPoint point : points)
		{
			point.setSelected(false);
			point.setCurrentIndex(point.getIndex());
		}
		password.delete(0, password.length());
		finished = false;
		this.invalidate();
	}
}
