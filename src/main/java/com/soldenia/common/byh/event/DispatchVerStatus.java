/*
 * In ClickDispatchStatus, a status dispatched before registerStatus is dropped.
 */
package com.soldenia.common.byh.event;

/**
 * 按账号状态分发一次点击：registerStatus 给出处理各状态的 manager
 */
public interface DispatchVerStatus {

    void registerStatus(ClickItemStatusManager manager);

    void dispatchStatus(int accountStatus);
}
