/*
 * Hands the banner's prebuilt pageViews list to the ViewPager. Each position adds or removes that
 * same ImageView, and the view doubles as the page key that isViewFromObject matches by identity.
 * The count includes both wraparound copies.
 */
package com.neusoft.tax.krelve.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final Kanner banner;
        BannerPagerAdapter(Kanner banner){
            this.banner = banner;
        }
        @Override
        public int getCount() {
            return banner.pageViews.size();
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(banner.pageViews.get(position));
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(banner.pageViews.get(position));
            return banner.pageViews.get(position);
        }
}
