/*
 * Contract with one hot-fix patch check that takes and returns nothing.
 */
package com.soldenia.common.byh.present;

/**
 * 热修复补丁检查
 */
public interface IHotFixPresenter {

    void checkPatch();
}
