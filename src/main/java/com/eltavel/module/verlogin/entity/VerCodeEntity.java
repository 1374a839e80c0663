package com.eltavel.module.verlogin.entity;

/**
 * 发送验证码返回（sendVertifyCode）
 */
public class VerCodeEntity {
}
