/*
 * IHotFixPresenter whose checkPatch writes a single info-level log line and keeps no state.
 */
package com.soldenia.common.byh.present.impl;

import android.util.Log;

import com.soldenia.common.byh.present.IHotFixPresenter;

/**
 * 热修复补丁检查：本构建没有补丁加载 SDK，检查只记录无补丁可用
 */
public class HotFixPresenter implements IHotFixPresenter {

    private static final String TAG = "HotFixPresenter";

    @Override
    public void checkPatch() {
        Log.i(TAG, "checkPatch: no patch loader in this build, nothing to apply");
    }
}
