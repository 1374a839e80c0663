/*
 * Observer for page requests. It calls the view's startReq on subscribe and endReq on error or
 * completion. A ResponseBody that is not successful goes to onReqErr with its code, message and
 * data text instead of onReqNext, and every other item goes to onReqNext. A null view is allowed.
 */
package com.soldenia.common.rx;

import com.blankj.utilcode.util.ToastUtils;
import com.soldenia.common.base.ResponseBody;
import com.soldenia.common.base.mvp.IBaseProgressView;
import com.soldenia.common.widget.RxBaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * 页面请求观察者：请求期间回调页面的 startReq / endReq；code 不是 200 的返回交给
 * onReqErr(code, msg, detail)，网络错误交给 onReqErr(Throwable)，两者都提示信息
 */
public abstract class ProgressObserver<T> extends RxBaseObserver<T> {

    private final IBaseProgressView view;

    public ProgressObserver(IBaseProgressView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (view != null) view.startReq();
    }

    @Override
    public void onNext(T t) {
        // Items that are not a ResponseBody always go to onReqNext.
        if (t instanceof ResponseBody && !((ResponseBody<?>) t).isSuccess()) {
            ResponseBody<?> body = (ResponseBody<?>) t;
            // The detail is the string form of the data, or null when there is no data.
            onReqErr(body.getCode(), body.getMsg(), body.getData() == null ? null : String.valueOf(body.getData()));
            return;
        }
        onReqNext(t);
    }

    public void onReqErr(int code, String message, String detail) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onReqErr(Throwable error) {
        super.onReqErr(error);
        // After the base handling, the throwable's message is shown as a toast.
        ToastUtils.showShort(error.getMessage());
    }

    @Override
    public void onError(Throwable e) {
        // endReq runs first, so the page leaves its loading state even if the base error handling
        // throws.
        endReq();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        endReq();
    }

    private void endReq() {
        if (view != null) view.endReq();
    }
}
