package com.eltavel.module.onlineoutser.data;

/**
 * IM 账号（NdeIMAPi.getIMAccount 的返回）
 */
public class ImAccountRes {
}
