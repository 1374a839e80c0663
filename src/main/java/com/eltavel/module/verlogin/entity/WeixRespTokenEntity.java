package com.eltavel.module.verlogin.entity;

/**
 * 微信 UnionId 绑定查询返回（resHasBindWeix），调用方只判空
 */
public class WeixRespTokenEntity {
}
