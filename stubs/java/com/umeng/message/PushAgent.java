/*
 * Stand-in for Umeng push (not served by any registry here). No push server exists: register()
 * gives the device a local registration id, and deliver() hands a message to the app's handler
 * as the SDK does when a notification arrives.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler;
    private String mRegistrationId;
    private String mResourcePackageName;
    private boolean mNotificationOnForeground = true;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        // 一个应用进程一个：应用重新创建（新进程）时换一个
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void register() {
        if (mRegistrationId == null) {
            mRegistrationId = UUID.randomUUID().toString();
        }
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setResourcePackageName(String packageName) {
        mResourcePackageName = packageName;
    }

    public void setNotificationOnForeground(boolean show) {
        mNotificationOnForeground = show;
    }

    public boolean isNotificationOnForeground() {
        return mNotificationOnForeground;
    }

    /** 一条推送到达 */
    public void deliver(UMessage message) {
        if (mMessageHandler != null) {
            mMessageHandler.dealWithNotificationMessage(mContext, message);
        }
    }
}
