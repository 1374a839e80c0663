/*
 * Holds a mobile number, ID number and name as plain get/set properties, and is Serializable so it
 * can be written with Java serialization, for example as an Intent extra.
 */
package com.tormeria.doctor.ca.activity.mzjh.model;

import java.io.Serializable;

/** MZJH 签名 SDK 的用户身份 */
public class UserInfo implements Serializable {
    private String mobile;
    private String idNo;
    private String name;
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getIdNo() { return idNo; }
    public void setIdNo(String idNo) { this.idNo = idNo; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
