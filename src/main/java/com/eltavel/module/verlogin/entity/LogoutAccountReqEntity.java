package com.eltavel.module.verlogin.entity;

/**
 * 注销账号请求体（cancelAppAccount）
 */
public class LogoutAccountReqEntity {
}
