/*
 * Pager adapter over a fixed list of prebuilt views: each page's view is added to the ViewPager
 * when it is instantiated and removed when it is destroyed, and the view itself serves as the page
 * key.
 */
package com.neusoft.tax.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Viewpager适配器
 */
public class ListPagerAdapter extends PagerAdapter {

	/** 界面列表 */
	private List<View> views;

	public ListPagerAdapter(List<View> views) {
		this.views = views;
	}

	/**
	 * 消除界面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * 获取当前界面数
	 */
	@Override
	public int getCount() {
		return views.size();
	}

	/**
	 * 初始化界面
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	/**
	 * 判断是否由对象生成界面
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity check is enough because instantiateItem returns the view itself as the key.
		return (view == object);
	}
}
