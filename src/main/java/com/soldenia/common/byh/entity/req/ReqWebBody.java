/*
 * Shared request body with setters only. Each call sets just the fields its endpoint needs and
 * leaves the rest null. Login fields such as account, codes, device number and mobile number sit
 * beside the WeChat ids and the certification fields for hospital, department and profession.
 */
package com.soldenia.common.byh.entity.req;

/**
 * 通用请求体，各接口只填自己需要的字段
 */
public class ReqWebBody {
    /** 账号 */
    private String accountNo;
    /** 微信 appId 类型 */
    private String appIdType;
    /** 微信授权 code / 短信验证码 */
    private String code;
    /** 短信验证码对应的 key */
    private String authKey;
    /** 短信验证码 */
    private String authCode;
    /** 登录设备号 */
    private String loginDeviceNum;
    /** 手机号 */
    private String mobileNumber;
    /** 微信 openId */
    private String openId;
    /** 微信 unionId */
    private String unionId;
    /** 医院 id（更新认证信息） */
    private Long hospitalId;
    /** 科室 id（更新认证信息） */
    private String departmentId;
    /** 职称 id（更新认证信息） */
    private String professionId;

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAppIdType(String appIdType) {
        this.appIdType = appIdType;
    }

    /**
     * The same field carries either kind of code, so set only the one the target endpoint expects
     * and leave the other case unset.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setLoginDeviceNum(String loginDeviceNum) {
        this.loginDeviceNum = loginDeviceNum;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * hospitalId is a boxed Long, while departmentId and professionId are strings, so a caller
     * holding numeric ids must convert those two before setting them.
     */
    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }
}
