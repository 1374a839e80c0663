/*
 * Request body for sending an SMS code: the phone number plus the app, template, user type, SDK
 * type and platform codes that select how the message goes out. Every field is a string with only
 * a setter and stays null unless set.
 */
package com.soldenia.common.byh.entity.req;

/**
 * 短信发送验证码请求体
 */
public class SmsAuthReq {
    /** 手机号 */
    private String phone;
    /** 短信应用编码 */
    private String smsAppCode;
    /** 短信模板编码 */
    private String templateCode;
    /** 用户类型 */
    private String userType;
    /** 短信 SDK 类型 */
    private String appSdkType;
    /** 平台编码 */
    private String appCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsAppCode(String smsAppCode) {
        this.smsAppCode = smsAppCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setAppSdkType(String appSdkType) {
        this.appSdkType = appSdkType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
