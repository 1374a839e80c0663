/*
 * Request body for changing the account phone number. It has no setters.
 * ChangePhoneViewModel.updateNewPhoneNum builds it from account, source and phone, in constructor
 * order.
 */
package com.eltavel.module.verlogin.entity;

/**
 * 更新手机号请求体（updateNewPhoneNum）
 */
public class UpdatePhoneParam {
    /** 当前账号 */
    private String accountNo;
    /** 来源，如 DOCTOR_ANDROID */
    private String source;
    /** 新手机号 */
    private String phone;

    public UpdatePhoneParam(String accountNo, String source, String phone) {
        this.accountNo = accountNo;
        this.source = source;
        this.phone = phone;
    }
}
