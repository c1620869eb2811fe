/*
 * Keeps the banner's dot row and its shared currentPage and autoPlaying fields in step with the
 * ViewPager. Selecting a page moves the focused dot. Scroll-state changes swap the wraparound copy
 * pages for the real ones, and they pause or resume auto-play for AutoScrollTask.
 */
package com.neusoft.tax.krelve.view;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.neusoft.tax.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener{
    final Kanner banner;
    BannerPageChangeListener(final Kanner bannerD){
        this.banner = bannerD;
    }

    @Override
    public void onPageSelected(int arg0) {
        //切换dot点焦点背景
        for(int i = 0; i< banner.dots.size(); i++){
            // Pager page p maps to dot p - 1. The copy pages 0 and imageCount + 1 match no dot, so
            // every dot shows blurred until the idle swap selects a real page.
            if(i == arg0 - 1){
                ((ImageView) banner.dots.get(i)).setImageResource(R.drawable.dot_focus);
            }else {
                ((ImageView) banner.dots.get(i)).setImageResource(R.drawable.dot_blur);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // ViewPager reports idle, dragging and settling states; dragging pauses
        // auto-play.
        switch (arg0){
            case ViewPager.SCROLL_STATE_IDLE:
                //切换到临界页（第0页或imageCount+1）时，取消动画，直接跳转到imageCount页和第1页
                if(banner.viewPager.getCurrentItem() == 0){
                    banner.viewPager.setCurrentItem(banner.imageCount, false);
                }else if(banner.viewPager.getCurrentItem() == banner.imageCount + 1){
                    banner.viewPager.setCurrentItem(1, false);
                }
                // Syncing here lets AutoScrollTask continue from the page the user settled on
                // instead of its own last count.
                banner.currentPage = banner.viewPager.getCurrentItem();
                banner.autoPlaying = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                banner.autoPlaying = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                banner.autoPlaying = true;
                break;
        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}
}
