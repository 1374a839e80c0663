/*
 * Keeps the base logging of failures and adds a short toast of the error message.
 */
package com.soldenia.common.widget;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 页面请求观察者：失败时提示后台返回的信息
 */
public abstract class RxProgressObserver<T> extends RxBaseObserver<T> {

    @Override
    public void onReqErr(Throwable error) {
        super.onReqErr(error);
        ToastUtils.showShort(error.getMessage());
    }
}
