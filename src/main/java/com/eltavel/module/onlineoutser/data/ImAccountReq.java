package com.eltavel.module.onlineoutser.data;

/**
 * 查询 IM 账号的请求体（NdeIMAPi.getIMAccount）
 */
public class ImAccountReq {
}
