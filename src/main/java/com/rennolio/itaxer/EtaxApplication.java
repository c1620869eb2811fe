/*
 * Sets up process-wide services once when the application starts: the Baidu map SDK, the shared
 * request queue, the request context, preferences and the image loader. It also holds the server
 * domain that adapters read through getDomain to turn relative icon paths into full URLs.
 */
package com.rennolio.itaxer;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.util.PrefsHelper;

/**
 *         Android应用程序封装，负责初始化全局服务
 */
public class EtaxApplication extends Application {
    protected PrefsHelper settings;
    /**
     * Null until a non-empty saved "domain" preference or a setDomain call supplies a value.
     */
    protected String domain;

    /**
     * 服务初始化
     */
    private void initServices() {
        // Called from onCreate, which Android runs before any activity is created, so the statics
        // set here are ready before adapters use them.
        SDKInitializer.initialize(getApplicationContext());
        RequestQueueHolder.init(this);
        ContextPostRequest.setContext(this);
        settings = PrefsHelper.getInstance(getApplicationContext());
        // The local variable shadows the field, so the field is assigned explicitly, and only when
        // the stored value is non-empty; otherwise the earlier value stays.
        String domain = settings.getString("domain");
        if (!TextUtils.isEmpty(domain)) {
            this.domain = domain;
        }

        // ImageLoader Configuration
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(getApplicationContext())
                        .threadPoolSize(3)
                        .threadPriority(3)
                        .memoryCacheSize(1500 * 1000)
                        .denyCacheImageMultipleSizesInMemory()
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .diskCacheSize(20 * 1000 * 1000) // 20M bytes
                        .memoryCache(new WeakMemoryCache())
                        .build();
        // The image loader must be configured here before any adapter calls ImageLoader.getInstance() to
        // display images.
        ImageLoader.getInstance().init(config);
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return this.domain;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initServices();
    }
}
