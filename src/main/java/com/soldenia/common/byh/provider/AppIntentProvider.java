/*
 * ARouter-provided service that maps a push message object to the Intent of its page.
 */
package com.soldenia.common.byh.provider;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 推送消息对应的页面 Intent，路由 /AppRouter/app/intent/AppIntentProvider
 */
public interface AppIntentProvider extends IProvider {

    Intent getAppIntent(Object msg);
}
