package com.eltavel.module.verlogin.entity;

/**
 * 登录/设置密码请求体
 */
public class Login {
    /**
     * 微信 appId 类型，由 VerLoginModule.loginByWeixin 填入
     */
    private String appIdType;

    public void setAppIdType(String appIdType) {
        this.appIdType = appIdType;
    }
}
