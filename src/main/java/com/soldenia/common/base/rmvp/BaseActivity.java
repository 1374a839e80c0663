/*
 * Base activity that fixes the setup order in onCreate. It sets the content view, then looks up
 * the optional title bar views, then runs goStart(), then tries to register with EventBus, so
 * goStart() can already use mContext, rootView and the toolbar fields. The request hooks from
 * IBaseProgressView and the showLoading/hideLoading pair all show or dismiss the same
 * GlobeLoadingHelper dialog. onDestroy unregisters only when registration in onCreate succeeded.
 */
package com.soldenia.common.base.rmvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soldenia.common.R;
import com.soldenia.common.base.mvp.IBaseProgressView;
import com.soldenia.common.util.GlobeLoadingHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 页面基类：加载 getContentLayoutId()，绑定布局里的标题栏（vToolBar），有 @Subscribe 方法时注册 EventBus，然后 goStart()
 */
public abstract class BaseActivity extends SupportActivity implements IBaseProgressView {

    protected Context mContext;
    protected View rootView;
    protected TextView vToolTitleTextView;
    protected TextView vToolRightTextView;
    protected ImageView vToolRightView;

    public abstract int getContentLayoutId();

    public abstract void goStart();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentLayoutId());
        // The first child of the system content frame is the root of the layout set just above.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The title bar is optional. Without a vToolBar view, the three toolbar fields stay null
        // and no back handler is set.
        View toolBar = findViewById(R.id.vToolBar);
        if (toolBar != null) {
            vToolTitleTextView = toolBar.findViewById(R.id.vTitle);
            vToolRightTextView = toolBar.findViewById(R.id.vRightText);
            vToolRightView = toolBar.findViewById(R.id.vRightImage);
            // The click listener is set without a null check, so a layout that has vToolBar must
            // also contain vLeftImage.
            toolBar.findViewById(R.id.vLeftImage).setOnClickListener(v -> clickLeftBack());
        }
        goStart();
        // 在 goStart() 之后注册：粘性事件到达时页面已初始化
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscribeMethod) {
            // 没有 @Subscribe 方法的页面不注册
        }
    }

    /** 标题栏返回键 */
    protected void clickLeftBack() {
        finish();
    }

    public Context getMContext() {
        return mContext;
    }

    public TextView getVToolTitleTextView() {
        return vToolTitleTextView;
    }

    public TextView getVToolRightTextView() {
        return vToolRightTextView;
    }

    @Override
    public void startReq() {
        GlobeLoadingHelper.show(this);
    }

    @Override
    public void endReq() {
        GlobeLoadingHelper.dissmiss();
    }

    /** 服务（HttpLoadCallback）请求时的加载框 */
    public void showLoading() {
        // Kept alongside startReq() so callers that expect showLoading/hideLoading reach the same
        // loading dialog.
        startReq();
    }

    public void hideLoading() {
        endReq();
    }

    @Override
    protected void onDestroy() {
        // Registration is skipped for pages with no @Subscribe methods, so unregister only when it
        // actually happened.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
