/*
 * ARouter-provided service with one call that starts the offline activity.
 */
package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 账号在别处登录时的下线处理，路由 /ByhimRouter/im/notify/OffLineImpProvider
 */
public interface OffLineService extends IProvider {

    void startOffLineActivity();
}
