/*
 * Initialises the utility library and the ARouter router in onCreate, on the main thread, before
 * any activity is created.
 */
package com.soldenia.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * 所有模块共用的 Application 基类：在主线程初始化工具库（它的页面监听只能在主线程创建）与路由
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
    }
}
