package com.eltavel.module.verlogin.entity;

/**
 * 更换手机号前校验登录密码的请求体（checkPwdForNewPhoneNum）
 */
public class PwdParam {
}
