/*
 * Callback that takes one value of type T in its runnable method.
 */
package com.soldenia.common.byh.inter;

/**
 * 带一个参数的回调
 */
public interface Runnable<T> {
    void runnable(T t);
}
