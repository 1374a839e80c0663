/*
 * Request body shared by password login, code login and setting or changing a password. Each
 * caller fills only the fields its request uses, and any field left unset stays null. The class
 * declares setters only, so nothing in it reads the values back.
 */
package com.eltavel.module.verlogin.entity;

/**
 * 登录/设置密码请求体
 */
public class Login {
    /** 账号（手机号） */
    private String accountNo;
    /** 密码 */
    private String password;
    /** 原密码（修改密码） */
    private String oldPassword;
    /**
     * 微信 appId 类型，由 VerLoginModule.loginByWeixin 填入
     */
    private String appIdType;
    /** 短信验证码对应的 key（验证码登录、忘记密码） */
    private String authKey;
    /** 短信验证码 */
    private String authCode;

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setAppIdType(String appIdType) {
        this.appIdType = appIdType;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
