package com.rennolio.itaxer.service;

import android.text.TextUtils;

/**
 * 
 * 
 * 获取配置好的URL字串
 * 
 */

public class UrlBuilder {

    public static String buildUrl(String baseUrl, String url) {
        if (TextUtils.isEmpty(baseUrl)) {
            url = "";
        } else if (!url.contains("http://")) {
            if (!baseUrl.contains("http://")) {
                baseUrl = "http://" + baseUrl;
            }

            if ("/".equals(baseUrl.substring((baseUrl.length()-1)))) {
                url = baseUrl.substring(0, baseUrl.length()-1) + url;
            } else {
                url = baseUrl + url;
            }
        }
        return url;
    }
}
