/*
 * Fragment that builds its presenter from the second type argument and, when it is a
 * BasePresenter, attaches this fragment as the view.
 */
package com.soldenia.common.base.rmvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * MVP Fragment：p 按第二个泛型参数创建，是 BasePresenter 时绑定本页面
 */
public abstract class MvpFragment<V, P> extends BaseFragment {

    protected P p;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created in onCreate, before the view callbacks that run goStart(), so p
        // is ready there.
        p = TypeArgs.newInstance(this, MvpFragment.class, 1);
        if (p instanceof BasePresenter) ((BasePresenter<V, ?>) p).attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached in onDestroy, not onDestroyView, so it stays attached while
        // only the view is recreated.
        if (p instanceof BasePresenter) ((BasePresenter<?, ?>) p).detachView();
        super.onDestroy();
    }
}
