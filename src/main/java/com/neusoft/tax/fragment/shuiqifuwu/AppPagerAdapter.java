/*
 * Adapter for one page of the app grid: it exposes a slice of up to 12 entries of the fragment's
 * rst list, chosen by the page index. It builds or refills an AppItem for each entry, and on a tap
 * it passes the tapped AppInfo to that AppInfo's own callback.
 */
package com.neusoft.tax.fragment.shuiqifuwu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.neusoft.tax.fragment.shuiqifuwu.model.AppInfo;
import com.neusoft.tax.fragment.shuiqifuwu.util.AppItem;

import java.util.List;

class AppPagerAdapter  extends BaseAdapter implements View.OnClickListener  {
	final Nashuifuwu_Main_fragment mainFragment;
	private static final int APP_PAGE_SIZE = 12;
	private int mPageIndex;
	public AppPagerAdapter(Nashuifuwu_Main_fragment main_fragment,List appInfos, int pageIndex) {
		super();
		mainFragment = main_fragment;
		this.mPageIndex = pageIndex;
	}
	@Override
	public int getCount(){
		// Example with 30 apps: pages 0 and 1 return 12, since 30-12 and 30-24 are not negative,
		// and page 2 returns 30%12 = 6. With 5 apps, 5/12 is 0, so the count is 5.
		int count=mainFragment.rst.size();
		// 当前页之后仍有应用时显示满一页，否则显示剩余的个数
		return count / APP_PAGE_SIZE > 0 && count
				- (mPageIndex + 1) * APP_PAGE_SIZE >= 0 ? APP_PAGE_SIZE: count % APP_PAGE_SIZE;
	}
	@Override
	public Object getItem(int position)
	{
		// Page 2, position 3 maps to rst index 27.
		return mainFragment.rst.get(mPageIndex * APP_PAGE_SIZE + position);
	}
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = new AppItem((Nashuifuwu_Main_Activity)mainFragment.getActivity(),
					(AppInfo) getItem(position));
		}
		else
		{
			// A recycled view is refilled with the app at this position.
			((AppItem) convertView).setAppInfo((AppInfo) getItem(position));
		}

		convertView.setOnClickListener(this);
		// The position tag is what onClick uses to find the app again on this page.
		convertView.setTag(position);
		return convertView;
	}
	@Override
	public void onClick(View v)
	{
		int position = (Integer) v.getTag();
		AppInfo info = (AppInfo) getItem(position);
		info.getCallback().BackResult((AppInfo) getItem(position));
	}
}
