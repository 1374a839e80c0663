/*
 * Base RxJava observer that passes each emitted item to next. When showProgress is true, the
 * global loading dialog is shown on subscribe and closed on error or completion. Errors are logged
 * and passed to reqErr, whose default shows a toast of the message.
 */
package com.soldenia.common.byh.widget;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.util.GlobeLoadingHelper;
import com.soldenia.util.common.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 请求观察者：每个返回都交给 next，网络错误交给 reqErr（HTTP 状态码，其它错误为 -1）；
 * showProgress 时在 attachContext() 的页面上显示加载框
 */
public abstract class ProgressObserverOV<T> implements Observer<T> {

    private final boolean showProgress;

    /**
     * Shows the loading dialog by default.
     */
    public ProgressObserverOV() {
        this(true);
    }

    public ProgressObserverOV(boolean showProgress) {
        this.showProgress = showProgress;
    }

    protected abstract Context attachContext();

    protected abstract void next(T t);

    protected void reqErr(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // attachContext is called at subscribe time, so the page must be available when the
        // request starts.
        if (showProgress) GlobeLoadingHelper.show(attachContext());
    }

    @Override
    public void onNext(T t) {
        next(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showProgress) GlobeLoadingHelper.dissmiss();
        LogUtils.e(e);
        // Retrofit HttpException supplies the HTTP status, such as 404. Any other throwable,
        // including a network failure, gets -1.
        reqErr(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage());
    }

    @Override
    public void onComplete() {
        if (showProgress) GlobeLoadingHelper.dissmiss();
    }
}
