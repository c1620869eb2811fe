package m.framework.ui.widget.viewpager;

/**
 * Stand-in for MobTools' view pager adapter (the base of the share page's platform pages).
 */
public abstract class ViewPagerAdapter {
}
