package com.zalronix.jinjishi.utils;

import android.text.TextUtils;

import com.zalronix.jinjishi.network.AppConfig;

/**
 * Image addresses from the server: a full URL is kept; a path is put on the media host.
 */
public class ImageUrlUtils {

    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return AppConfig.getScheme() + "://" + AppConfig.getHost() + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }
}
