/*
 * Base RxJava observer that shows the global loading dialog on subscribe and closes it on error or
 * completion. On error it logs and shows a toast of the message. onNext stays abstract for
 * subclasses.
 */
package com.soldenia.common.rx;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.util.GlobeLoadingHelper;
import com.soldenia.util.common.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求期间在 attachContext() 的页面上显示加载框；出错时提示信息
 */
public abstract class ProgressDialogObserver<T> implements Observer<T> {

    protected abstract Context attachContext();

    @Override
    public void onSubscribe(Disposable d) {
        // attachContext must be ready at subscribe time.
        GlobeLoadingHelper.show(attachContext());
    }

    @Override
    public void onError(Throwable e) {
        GlobeLoadingHelper.dissmiss();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {
        GlobeLoadingHelper.dissmiss();
    }
}
