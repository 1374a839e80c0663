/*
 * ARouter-provided card-sharing entry that takes the Activity to start from.
 */
package com.soldenia.common.byh.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 名片分享，路由 /UserShareRouter/share/manager
 */
public interface IUserShareProvider extends IProvider {

    void userShareWake(Activity activity);
}
