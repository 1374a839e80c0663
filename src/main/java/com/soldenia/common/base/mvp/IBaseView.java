package com.soldenia.common.base.mvp;

import android.content.Context;

/**
 * 页面接口：给 presenter 提供 Context
 */
public interface IBaseView {
    Context injectContext();
}
