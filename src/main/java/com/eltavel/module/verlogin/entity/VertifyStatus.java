/*
 * Read-only response of the completion-status query: a status code plus a messaging token, exposed
 * through getters only.
 */
package com.eltavel.module.verlogin.entity;

/**
 * 医护人员信息完成度（getStatus 返回）
 */
public class VertifyStatus {
    /**
     * 认证状态码
     */
    private int code;
    /**
     * 融云 token，为空时不保存登录数据
     */
    private String rongCloudToken;

    public int getCode() {
        return code;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }
}
