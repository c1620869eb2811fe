/*
 * Builds the paging model for a platform grid. It takes the grid view's platforms, minus those
 * whose names are keys in excludedNames, and appends any extraItems. It then sizes a page array
 * from the item count and the column count. The grid view is also taken as the click listener.
 */
package com.rennolio.itaxer.share;

import android.view.View.OnClickListener;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import m.framework.ui.widget.viewpager.ViewPagerAdapter;

class PlatformPagerAdapter extends ViewPagerAdapter {
	private PlatformGridView gridView;
	private PlatformPageLayout[] pages;
	private List<Object> items;

	public PlatformPagerAdapter(PlatformGridView gridView) {
		this.gridView=gridView;

		items=new ArrayList<Object>();

		Platform[] platforms=gridView.platforms;
		HashMap<String,Object> names=gridView.excludedNames;
		if (platforms!=null) {
			// Filtering only happens for a non-empty exclusion map. Exclusion matches on the
			// platform name as a map key, and the map values are ignored.
			if (names!=null && names.size()>0) {
				ArrayList<Platform> list=new ArrayList<Platform>();
				for (Platform platform:platforms) {
					if (!names.containsKey(platform.getName())) {
						list.add(platform);
					}
				}
				platforms=new Platform[list.size()];
				for (int i=0; i<platforms.length; i++) {
					platforms[i]=list.get(i);
				}
			}

			items.addAll(Arrays.asList(platforms));
		}

		ArrayList<PlatformGridView.PlatformGridItem> extraItems=gridView.extraItems;
		if (extraItems!=null) {
			items.addAll(extraItems);
		}

		// The grid view itself is the click listener, so it must implement View.OnClickListener.
		clickListener=gridView;

		pages=null;
		if (items!=null) {
			int size=items.size();
			int columns=gridView.columns;
			int pageCount=size/columns;
			// The page count is the item count divided by the columns, rounded up. For example, 10
			// items in 4 columns gives 2, plus 1 for the remainder, making 3 pages. Columns must
			// be non-zero or the division throws. The array entries start out null.
			pageCount=(size%columns>0? pageCount+1: pageCount);
			pages=new PlatformPageLayout[pageCount];
		}
	}

	private OnClickListener clickListener;

}
