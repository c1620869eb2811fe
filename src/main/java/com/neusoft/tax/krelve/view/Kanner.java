/*
 * Builds a looping image banner inside this FrameLayout: a ViewPager over imageCount + 2
 * ImageViews and a row of imageCount dots. setImagesRes and setImagesUrl rebuild it in a fixed
 * order: inflate the layout, create the dots and pages, attach the adapter and listener, then
 * start auto-play. BannerPagerAdapter, BannerPageChangeListener and AutoScrollTask read and write
 * the package-visible fields directly. Auto-play is a self-reposting Runnable, first posted after
 * interval ms and cancelled when the view leaves its window.
 */
package com.neusoft.tax.krelve.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.neusoft.tax.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Kanner extends FrameLayout {
    private Context context;
    private DisplayImageOptions displayOptions ;
    private ImageLoader imageLoader;
    ViewPager viewPager;

    List<ImageView> pageViews;//存放轮播ImageView
    List<ImageView> dots; //存放dot ImageView
    private LinearLayout dotContainer;  // 存放轮播dot的容器

    /**
     * Index into pageViews, not an image number: 1 is the first real image.
     */
    int currentPage = 0;  //当前页
    /**
     * pageViews holds imageCount + 2 entries and dots holds imageCount.
     */
    int imageCount;//轮播图总数
    private int interval ;//轮播间隔时间
    /**
     * Cleared while the user drags and set again on settle or idle; AutoScrollTask only advances
     * while it is true.
     */
    boolean autoPlaying;//是否自动轮播

    Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks cancels exactly the chain that was posted.
     */
    final Runnable autoScrollTask = new AutoScrollTask(this);

    public Kanner(Context context) {
        this(context,null);
    }
    public Kanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * After construction the lists and image loader exist, but there is no pager or dots until
     * setImagesRes or setImagesUrl runs.
     */
    public Kanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initImageLoader(context);//初始化ImageLoader
        initLists();//初始化轮播list和dotlist
    }
    private void initLists(){
        pageViews = new ArrayList<ImageView>();
        dots = new ArrayList<ImageView>();
        // Only the first delay before auto-play; later steps use the fixed delays in
        // AutoScrollTask.
        interval = 2000;
    }
    private void addResImages(int[] res){
        ImageView imageView;
        // With an empty array, dots.get(0) below throws IndexOutOfBoundsException.
        imageCount = res.length;

        //添加dot点
        for(int i = 0; i < imageCount; i++){
            imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            imageView.setImageResource(R.drawable.dot_blur);
            dotContainer.addView(imageView,params);
            dots.add(imageView);
        }
        // The pager starts on page 1, so the first dot is focused to match.
        dots.get(0).setImageResource(R.drawable.dot_focus);

        //添加轮播图
        for (int i = 0 ; i <= imageCount + 1; i++) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(R.drawable.loading);

            if (i == 0) {
                imageView.setImageResource(res[imageCount - 1]);
            }else if(i == imageCount + 1){
                imageView.setImageResource(res[0]);
            }else {
                imageView.setImageResource(res[i - 1]);
            }
            pageViews.add(imageView);
        }
    }

    /**
     * Same page layout as addResImages, but the image loader fills each view asynchronously, so
     * the loading background shows until the image arrives.
     */
    private void addUrlImages(String[] url){
        ImageView imageView;
        imageCount = url.length;

        //添加dot点
        for (int i = 0; i < imageCount; i++) {
            imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            imageView.setImageResource(R.drawable.dot_blur);
            dotContainer.addView(imageView, params);
            dots.add(imageView);
        }
        dots.get(0).setImageResource(R.drawable.dot_focus);//设置第一张图片为dot点焦点

        //添加轮播图
        for (int i = 0; i <= imageCount + 1; i++) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setBackgroundResource(R.drawable.loading);

            if (i == 0) {
                imageLoader.displayImage(url[imageCount - 1], imageView);//第0张为最后一张图
            } else if (i == imageCount + 1) {
                imageLoader.displayImage(url[0], imageView, displayOptions);//第最后张为第一张图
            } else {
                imageLoader.displayImage(url[i - 1], imageView, displayOptions);
            }
            pageViews.add(imageView);
        }
    }

    /**
     * Must run before addResImages or addUrlImages: it clears earlier lists and inflates the
     * layout that supplies viewPager and dotContainer.
     */
    private void initViews(){
        pageViews.clear();
        dots.clear();

        // Keeps a repeated setImages call from stacking a second inflated layout.
        removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.kanner_layout, this, true);
        // Options for URL loads: a loading drawable while fetching, ic_launcher on an empty URI or
        // failure, and memory plus disk caching.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .delayBeforeLoading(1000)

                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20))
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(1000))
                .build();

        viewPager = (ViewPager) view.findViewById(R.id.vp);
        dotContainer = (LinearLayout) view.findViewById(R.id.ll_dot);

        //清除
        dotContainer.removeAllViews();
    }

    private void setupPager(){
        viewPager.setAdapter(new BannerPagerAdapter(this));
        viewPager.setFocusable(true);
        // Starts on the first real image, not the copy at page 0; currentPage matches, so the
        // first auto step goes to page 2.
        viewPager.setCurrentItem(1);
        currentPage = 1;
        viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));

        // 开始轮播
        startAutoPlay();
    }
    /**
     * Removing pending callbacks first leaves only one reposting chain, even on repeat calls.
     */
    private void startAutoPlay() {
        autoPlaying = true;
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A banner with no images yet has autoPlaying false and stays idle here.
        if (autoPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting chain so the handler keeps no pending task for a detached view.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * Configures the ImageLoader singleton: LIFO task order, MD5-named files in an unlimited disk
     * cache under tax1/Cache, and one memory copy per image. Every Kanner constructed repeats this
     * init on the shared instance.
     */
    public void initImageLoader(Context context) {
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context, "tax1/Cache");
        Log.e("cacheDir\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a\uff0a",cacheDir.getPath());

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .writeDebugLogs()
                .build();

        ImageLoader.getInstance().init(config);
        imageLoader=ImageLoader.getInstance();
    }
    /**
     * Each call rebuilds the banner from scratch and restarts auto-play.
     */
    public void setImagesRes(int[] res){
        initViews();
        addResImages(res);
        setupPager();
    }
    public void setImagesUrl(String[] url){
        initViews();
        addUrlImages(url);
        setupPager();
    }
}
