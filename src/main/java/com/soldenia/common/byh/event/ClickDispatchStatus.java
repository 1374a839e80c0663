/*
 * Keeps the last manager passed to registerStatus and forwards each status to it; before any
 * registration, dispatchStatus does nothing.
 */
package com.soldenia.common.byh.event;

/**
 * 把账号状态交给注册的 ClickItemStatusManager
 */
public class ClickDispatchStatus implements DispatchVerStatus {

    private ClickItemStatusManager mManager;

    @Override
    public void registerStatus(ClickItemStatusManager manager) {
        mManager = manager;
    }

    @Override
    public void dispatchStatus(int accountStatus) {
        if (mManager != null) {
            mManager.onStatus(accountStatus);
        }
    }
}
