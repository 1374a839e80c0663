/*
 * Hooks a page implements to react when a request starts and when it finishes.
 */
package com.soldenia.common.base.mvp;

/**
 * 带加载提示的页面：请求开始与结束时回调（ProgressObserver 调用）
 */
public interface IBaseProgressView {
    void startReq();

    void endReq();
}
