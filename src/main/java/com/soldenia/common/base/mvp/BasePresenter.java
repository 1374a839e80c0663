package com.soldenia.common.base.mvp;

/**
 * mvp 包的 presenter 基类，与 rmvp 的同一套 v / m
 */
public class BasePresenter<V, M> extends com.soldenia.common.base.rmvp.BasePresenter<V, M> {
}
