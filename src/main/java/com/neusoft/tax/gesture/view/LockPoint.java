/*
 * Holds one cell of the nine-point grid: its index, whether it is selected, where its normal
 * bitmap is drawn, and the top-left corner of its square touch area. The square's size comes from
 * the owning view's indicatorSize. currentIndex links to the next point in the drawn pattern; when
 * it differs from index, the point has an outgoing segment.
 */
package com.neusoft.tax.gesture.view;

class LockPoint
{
	final NinePointLineView owner;
	private boolean selected;
	private int index;
	private int currentIndex;
	private int bitmapX;
	private int bitmapY;
	private int hitX;
	private int hitY;

	public LockPoint(NinePointLineView ninePointLineView, int index,int xpixel, int ypixel,int xpixel1, int ypixel1)
	{
		owner = ninePointLineView;
		this.index = index;
		this.currentIndex = index;
		this.bitmapX = xpixel;
		this.bitmapY = ypixel;
		this.hitX = xpixel1;
		this.hitY = ypixel1;
	}

	public void setCurrentIndex(int currentIndex)
	{
		this.currentIndex = currentIndex;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isSelected()
	{
		return this.selected;
	}

	public boolean hitTest(int x, int y)
	{
		// The bounds are exclusive, so a touch exactly on the square's edge misses. For example,
		// hitX 100 and size 80 accept x from 101 to 179.
		boolean hitVaildX = x > this.hitX && x < this.hitX + owner.indicatorSize;
		boolean hitValidY = y > this.hitY && y < this.hitY + owner.indicatorSize;
		return hitVaildX && hitValidY;
	}

	public int getIndex()
	{
		return this.index;
	}

	public int getBitmapX()
	{
		return bitmapX;
	}

	public int getBitmapY()
	{
		return bitmapY;
	}

	public int getHitX()
	{
		return hitX;
	}

	public int getHitY()
	{
		return hitY;
	}

	public int getCenterX()
	{
		return this.hitX + owner.indicatorHalfSize;
	}

	public int getCenterY()
	{
		return this.hitY+ owner.indicatorHalfSize;
	}

	public boolean isChanged()
	{
		return this.currentIndex != this.index;
	}

	public int getCurrentIndex()
	{
		return currentIndex;
	}

}
