/*
 * Opens the dialer with the number filled in, without placing the call; NEW_TASK lets a
 * non-Activity context start it.
 */
package com.soldenia.common.byh.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 系统功能
 */
public class SystemUtil {

    /** 打开拨号界面并填入号码 */
    public static void openCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
