/*
 * Saves one push entity, given a context, and returns a boolean result.
 */
package com.soldenia.common.byh.inter;

import android.content.Context;

import com.soldenia.common.byh.db.entity.ByPushEntity;

/**
 * 推送消息入库
 */
public interface IPushSaveCallback {

    boolean savePushEntity(Context context, ByPushEntity entity);
}
