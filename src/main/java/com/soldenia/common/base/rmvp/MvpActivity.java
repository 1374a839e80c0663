/*
 * Activity that builds its presenter from the second type argument and, when it is a
 * BasePresenter, attaches this page as the view.
 */
package com.soldenia.common.base.rmvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * MVP 页面：p 按第二个泛型参数创建，是 BasePresenter 时绑定本页面
 */
public abstract class MvpActivity<V, P> extends BaseActivity {

    protected P p;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, because that call runs
        // goStart(), which may already use p.
        p = TypeArgs.newInstance(this, MvpActivity.class, 1);
        if (p instanceof BasePresenter) ((BasePresenter<V, ?>) p).attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base cleanup, so the presenter stops seeing this page.
        if (p instanceof BasePresenter) ((BasePresenter<?, ?>) p).detachView();
        super.onDestroy();
    }
}
