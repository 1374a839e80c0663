/*
 * ARouter-provided exit broadcast with three calls: register a receiver, send the exit,
 * unregister.
 */
package com.soldenia.common.byh.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 退出应用（关闭所有页面），路由 /AppRouter/exit/app/ExitAppProvider
 */
public interface IExitAppProvider extends IProvider {

    void registerExitAppReceiver();

    void sendExitAppReceiver();

    void unRegisterExitAppReceiver();
}
