/*
 * Body with setters only, carrying an account id and its status; the status is a string, so an int
 * status must be converted first.
 */
package com.soldenia.common.byh.entity.req;

/**
 * 查询医生详情请求体（UserModule.getExpertInfos）
 */
public class UserChanBody {
    /** 账户 id */
    private String accountId;
    /** 账户状态（以字符串发送） */
    private String accountStatus;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }
}
