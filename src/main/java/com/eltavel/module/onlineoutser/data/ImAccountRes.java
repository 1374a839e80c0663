package com.eltavel.module.onlineoutser.data;

/**
 * IM 账号（NdeIMAPi.getIMAccount 的返回）：患者的 IM 账号
 */
public class ImAccountRes {
    private String imAccount;

    public String getImAccount() {
        return imAccount;
    }
}
