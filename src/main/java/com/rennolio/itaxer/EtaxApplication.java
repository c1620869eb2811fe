package com.rennolio.itaxer;

import android.app.Application;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.a.b.a.c_2;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.h;
import com.nostra13.universalimageloader.core.j;
import com.rennolio.itaxer.service.ContextPostRequest;
import com.rennolio.itaxer.service.RequestQueueHolder;
import com.rennolio.itaxer.util.PrefsHelper;

/**
 *         Android应用程序封装，负责初始化全局服务
 */
public class EtaxApplication extends Application {
    protected PrefsHelper settings;
    protected String domain;

    /**
     * 服务初始化
     */
    private void initServices() {
        // The map SDK and the request queue are set up before anything reads settings, since later
        // components depend on them.
        SDKInitializer.initialize(getApplicationContext());
        RequestQueueHolder.init(this);
        ContextPostRequest.setContext(this);
        settings = PrefsHelper.getInstance(getApplicationContext());
        // A stored domain replaces the current one only when non-empty; otherwise domain stays
        // null until setDomain is called.
        String domain = settings.getString("domain");
        if (!TextUtils.isEmpty(domain)) {
            this.domain = domain;
        }

        // ImageLoader Configuration
        h config =
                new j(getApplicationContext())
                        .a(3)
                        .b(3)
                        .c(1500 * 1000)
                        .a()
                        .a(new com.nostra13.universalimageloader.a.a.b.c_2())
                        .d(20 * 1000 * 1000) // 20M bytes
                        .a(new c_2())
                        .c();
        // The image loader must be configured here before any adapter calls g.a() to display
        // images.
        g.a().a(config);
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return this.domain;
    }

    /**
     * Services are initialised once per process, before any activity is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initServices();
    }
}
