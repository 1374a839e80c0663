/*
 * Returns the ANDROID_ID value from Settings.Secure, read through the given context's content
 * resolver.
 */
package com.soldenia.util.common;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
