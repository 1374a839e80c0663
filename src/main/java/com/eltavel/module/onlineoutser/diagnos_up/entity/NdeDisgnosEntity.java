package com.eltavel.module.onlineoutser.diagnos_up.entity;

/**
 * NDE 按就诊 id 查询处方的请求体（NdeApi.getMessageList）
 */
public class NdeDisgnosEntity {
}
