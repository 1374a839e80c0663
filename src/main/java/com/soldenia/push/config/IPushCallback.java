/*
 * Contract for push handlers. PushManager calls init on registration and offers each notification
 * to dealWithNotificationMessage, where returning true ends the chain.
 */
package com.soldenia.push.config;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * 推送平台回调
 */
public interface IPushCallback {

    void init(Context context);

    void receiverMsg(Object uMessage, Context context);

    boolean receiverLaunchApp(Object uMessage, Context context);

    boolean dealWithNotificationMessage(Context context, UMessage uMessage);
}
