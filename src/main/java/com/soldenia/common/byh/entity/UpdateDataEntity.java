package com.soldenia.common.byh.entity;

/**
 * 推送消息入库后，通知列表刷新
 */
public class UpdateDataEntity {
}
