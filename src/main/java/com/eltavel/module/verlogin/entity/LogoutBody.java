package com.eltavel.module.verlogin.entity;

/**
 * 退出登录请求体（exitApp）
 */
public class LogoutBody {
}
