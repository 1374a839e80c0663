/*
 * Base for inquiry screens. onCreate creates the request bus and a main-thread handler, sets the
 * layout from getLayoutId, then calls afterViewCreated, so subclasses find the views and mHttp
 * ready there. onDestroy cancels pending requests and queued handler work before the base
 * teardown.
 */
package com.eltavel.module.onlineoutser.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 问诊操作页基类：加载 getLayoutId()，然后 afterViewCreated()；
 * 标题显示在 ActionBar 上，请求经 mHttp 发出
 */
public abstract class BHBaseActivity extends AppCompatActivity {

    public Activity mThis;
    public BHHttp mHttp;
    public Handler mHandler;

    public abstract int getLayoutId();

    public abstract void afterViewCreated();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThis = this;
        mHttp = new BHHttp();
        mHandler = new Handler(Looper.getMainLooper());
        setContentView(getLayoutId());
        afterViewCreated();
    }

    public Activity getMThis() {
        return mThis;
    }

    public BHHttp getMHttp() {
        return mHttp;
    }

    public Handler getMHandler() {
        return mHandler;
    }

    @Override
    protected void onDestroy() {
        mHttp.clear();
        // Passing null removes every queued callback and message, not just one.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
