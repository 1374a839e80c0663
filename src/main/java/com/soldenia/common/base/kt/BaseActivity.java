/*
 * Activity base on SupportActivity. onCreate calls start() and only then registers with EventBus;
 * onDestroy undoes that registration. Because of that order, a subscriber that gets a sticky event
 * at registration time already finds the views built in start().
 */
package com.soldenia.common.base.kt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 页面基类：加载 getContentLayoutId()，实现 IToolView 的页面绑定标题栏，有 @Subscribe 方法时注册 EventBus，然后 start()
 */
public abstract class BaseActivity extends SupportActivity {

    protected View rootView;
    protected TextView vToolTitleTextView;
    protected TextView vToolRightTextView;

    public abstract int getContentLayoutId();

    /** 是否做友盟页面统计 */
    public abstract boolean initYm();

    public abstract void start();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        // rootView is the first child of the content frame, which is the root of the inflated
        // layout.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // getVToolView() may return null, which leaves both title fields null.
        View toolBar = this instanceof IToolView ? ((IToolView) this).getVToolView() : null;
        if (toolBar != null) {
            vToolTitleTextView = toolBar.findViewById(R.id.vTitle);
            vToolRightTextView = toolBar.findViewById(R.id.vRightText);
            // The left icon calls finishCurrentView() instead of finish(), so each page decides
            // how to close.
            toolBar.findViewById(R.id.vLeftImage).setOnClickListener(v -> ((IToolView) this).finishCurrentView());
        }
        start();
        // 在 start() 之后注册：粘性事件到达时页面已初始化
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscribeMethod) {
            // 没有 @Subscribe 方法的页面不注册
        }
    }

    public void showShortToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        // Guarded because pages without subscribers were never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
