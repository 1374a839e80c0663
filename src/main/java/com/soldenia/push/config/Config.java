/*
 * Holds the push platform's app key and message secret, set through chained setters, plus the
 * application context that initPush reads.
 */
package com.soldenia.push.config;

import android.content.Context;

/**
 * 推送平台配置
 */
public class Config {

    private final Context context;
    private String appKey;
    private String messageSecret;

    public Config(Context context) {
        // Only the application context is kept, so passing an activity does not keep it alive. A
        // null context throws here.
        this.context = context.getApplicationContext();
    }

    public Config appKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public Config messageSecret(String messageSecret) {
        this.messageSecret = messageSecret;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getMessageSecret() {
        return messageSecret;
    }
}
