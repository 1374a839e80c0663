/*
 * Three UI hooks a service calls around a request: show loading, hide it, show an error message.
 */
package com.soldenia.common.byh.event;

/**
 * 服务（provider）发请求时回给页面的加载与出错提示
 */
public interface HttpLoadCallback {
    void showLoading();

    void hideLoading();

    void showErr(String msg);
}
