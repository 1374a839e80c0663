/*
 * Callback receiving a chosen item together with its position.
 */
package com.soldenia.common.byh.inter;

/** 带位置的回调：选中的数据和它的下标 */
public interface DouRunnable<T> {
    void runnable(T t, int position);
}
