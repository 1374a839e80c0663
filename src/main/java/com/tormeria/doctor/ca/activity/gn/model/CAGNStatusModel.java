/*
 * Carries a status code plus an optional signing image address and password. Status and url are
 * fixed at construction, and only the password can be changed later. url and password stay null
 * unless supplied.
 */
package com.tormeria.doctor.ca.activity.gn.model;

/**
 * GN CA 认证状态：-1 待认证，3 认证成功
 */
public class CAGNStatusModel {

    private int status;

    public CAGNStatusModel(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    private String url;

    public CAGNStatusModel(int status, String url) {
        this(status);
        this.url = url;
    }

    /** 签名图片地址（认证成功时） */
    public String getUrl() {
        return url;
    }

    private String passWord;

    /** 签名密码（认证成功时） */
    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
