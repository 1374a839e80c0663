package com.soldenia.common.widget;

/**
 * widget 包里的同一个加载框观察者
 */
public abstract class ProgressDialogObserver<T> extends com.soldenia.common.rx.ProgressDialogObserver<T> {
}
