/*
 * Implemented by pages that refresh when handed an UpdateDataEntity.
 */
package com.soldenia.common.byh.inter;

import com.soldenia.common.byh.entity.UpdateDataEntity;

/**
 * 收到推送消息（UpdateDataEntity）后刷新的页面
 */
public interface INotifyEvent {

    void injectUpdataEntity(UpdateDataEntity entity);
}
