package com.zalronix.jinjishi.statistics;

import android.provider.Settings;

import com.zalronix.jinjishi.golbal.ZYApplicationLike;

/**
 * The device id sent with each statistics event: the system's ANDROID_ID.
 */
public class DeviceInfo {

    public static String getDeviceId() {
        return Settings.Secure.getString(ZYApplicationLike.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
