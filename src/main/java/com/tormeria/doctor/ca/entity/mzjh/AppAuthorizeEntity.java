/*
 * Request body holding only an app code, sent by MZJHModel.getAuthorizeCode.
 */
package com.tormeria.doctor.ca.entity.mzjh;

import java.io.Serializable;

/** 请求：取 MZJH 签名授权码 */
public class AppAuthorizeEntity implements Serializable {
    private String appCode;
    public String getAppCode() { return appCode; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
}
