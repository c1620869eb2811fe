/*
 * Steps the banner's pager forward and reposts itself on the banner's handler: 3000 ms after an
 * animated step, at once after snapping to page 1, and 5000 ms later while auto-play is off.
 */
package com.neusoft.tax.krelve.view;

class AutoScrollTask implements Runnable {
    final Kanner banner;
    AutoScrollTask(Kanner banner){
        this.banner = banner;
    }
    @Override
    public void run() {
        if (banner.autoPlaying) {
            // With imageCount 3, page 3 becomes 4, the copy of the first image, and page 4 becomes
            // 1.
            banner.currentPage = banner.currentPage % (banner.imageCount + 1) + 1;//第1张到第imageCount张 ；第0张图为最后一张，第imageCount+1张为第一张
            if (banner.currentPage == 1) {
                //直接跳转到第一张
                banner.viewPager.setCurrentItem(banner.currentPage, false);
                banner.handler.post(banner.autoScrollTask);
            } else {
                banner.viewPager.setCurrentItem(banner.currentPage);
                banner.handler.postDelayed(banner.autoScrollTask, 3000);
            }
        } else {
            banner.handler.postDelayed(banner.autoScrollTask, 5000);
        }
    }
}
