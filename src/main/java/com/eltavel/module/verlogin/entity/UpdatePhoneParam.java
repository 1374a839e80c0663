package com.eltavel.module.verlogin.entity;

/**
 * 更新手机号请求体（updateNewPhoneNum）
 */
public class UpdatePhoneParam {
}
