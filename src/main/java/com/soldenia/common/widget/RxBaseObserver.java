/*
 * Funnels a request into two hooks: successful values go to onReqNext, while failed ResponseBody
 * values and stream errors both go to onReqErr, which logs by default.
 */
package com.soldenia.common.widget;

import com.soldenia.common.base.ResponseBody;
import com.soldenia.util.common.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求观察者：code 为 200 的返回交给 onReqNext，其余返回和网络错误交给 onReqErr
 */
public abstract class RxBaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Values that are not a ResponseBody skip the check; a body whose isSuccess is false
        // becomes an Exception carrying its msg.
        if (t instanceof ResponseBody && !((ResponseBody<?>) t).isSuccess()) {
            onReqErr(new Exception(((ResponseBody<?>) t).getMsg()));
            return;
        }
        onReqNext(t);
    }

    public abstract void onReqNext(T t);

    public void onReqErr(Throwable error) {
        LogUtils.e(error);
    }

    @Override
    public void onError(Throwable e) {
        onReqErr(e);
    }

    @Override
    public void onComplete() {
    }
}
