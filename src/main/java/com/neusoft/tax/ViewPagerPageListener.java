/*
 * Page-change listener that keeps the activity's indicator dots in step with the ViewPager by
 * enabling only the dot of the selected page; the scroll callbacks do nothing.
 */
package com.neusoft.tax;

import android.support.v4.view.ViewPager;

class ViewPagerPageListener implements ViewPager.OnPageChangeListener{
	final ViewPagerActivity act;
	ViewPagerPageListener(ViewPagerActivity act)
	{
		this.act=act;
	}
	/**
	 * Disables every dot and then enables the one at position. Position must be a valid index into
	 * dots, or the array access throws.
	 */
	private void setCurrentDot(int position) {
		for (int i = 0; i < act.dots.length; i++) {
			act.dots[i].setEnabled(false);
		}
		// 设置位置为position的点为选中状态
		act.dots[position].setEnabled(true);
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		setCurrentDot(position);	
	}
}
