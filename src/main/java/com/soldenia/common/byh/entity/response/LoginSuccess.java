/*
 * Serializable account data returned by login and account calls. It holds the token, SMS key,
 * account id and status, profile fields, IM user id and signature, WeChat ids, and a nested doctor
 * login record. Fields are read through getters only. The one way to change them is
 * updateLoginData, which merges a newer reply into this object field by field, so a partial reply
 * does not erase data already held.
 */
package com.soldenia.common.byh.entity.response;

import java.io.Serializable;

/**
 * 登录/账号接口返回的用户基本信息
 */
public class LoginSuccess implements Serializable {
    /** 登录 token */
    private String token;
    /** 短信验证码对应的 key */
    private String authKey;
    /** 账户 id */
    private String accountId;
    /** 账户状态，0 表示未返回 */
    private int accountStatus;
    /** 头像 */
    private String headPortrait;
    /** 账号（手机号） */
    private String accountNo;
    /** 即时通讯与推送使用的用户 id */
    private String userId;
    /** 即时通讯登录签名 */
    private String userSig;
    /** 医生登录信息 */
    private DoctorLoginInfoBean doctorLoginInfo;
    /** 微信 openId（微信登录而未绑定手机号时返回） */
    private String openId;
    /** 微信 unionId（同上） */
    private String unionId;

    public String getToken() {
        return token;
    }

    public String getAuthKey() {
        return authKey;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public DoctorLoginInfoBean getDoctorLoginInfo() {
        return doctorLoginInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * 用较新的数据更新本对象：newer 中非空的字段（accountStatus 为非 0）覆盖本对象的，其余保留。
     *
     * @param newer 较新的数据，可为 null
     * @return 本对象
     */
    public LoginSuccess updateLoginData(LoginSuccess newer) {
        // A null argument changes nothing and still returns this, so calls can be chained either
        // way.
        if (newer == null) {
            return this;
        }
        if (newer.token != null) {
            token = newer.token;
        }
        if (newer.authKey != null) {
            authKey = newer.authKey;
        }
        if (newer.accountId != null) {
            accountId = newer.accountId;
        }
        // accountStatus is a primitive int, so 0 counts as absent. If this holds 5, a newer 0
        // keeps 5 while a newer 3 replaces it. A real status of 0 therefore never overwrites a
        // non-zero one.
        if (newer.accountStatus != 0) {
            accountStatus = newer.accountStatus;
        }
        if (newer.headPortrait != null) {
            headPortrait = newer.headPortrait;
        }
        if (newer.accountNo != null) {
            accountNo = newer.accountNo;
        }
        if (newer.userId != null) {
            userId = newer.userId;
        }
        if (newer.userSig != null) {
            userSig = newer.userSig;
        }
        // The doctor record is merged per field, not replaced. If this holds doctorId D and
        // organId O, and newer has only organId P, the result keeps D and takes P. An empty record
        // is created first when this had none, so the newer values always have somewhere to land.
        if (newer.doctorLoginInfo != null) {
            if (doctorLoginInfo == null) {
                doctorLoginInfo = new DoctorLoginInfoBean();
            }
            if (newer.doctorLoginInfo.doctorId != null) {
                doctorLoginInfo.doctorId = newer.doctorLoginInfo.doctorId;
            }
            if (newer.doctorLoginInfo.organId != null) {
                doctorLoginInfo.organId = newer.doctorLoginInfo.organId;
            }
            if (newer.doctorLoginInfo.appCode != null) {
                doctorLoginInfo.appCode = newer.doctorLoginInfo.appCode;
            }
        }
        if (newer.openId != null) {
            openId = newer.openId;
        }
        if (newer.unionId != null) {
            unionId = newer.unionId;
        }
        // Returning this lets callers merge and keep using the same reference in one expression.
        return this;
    }

    /**
     * 医生登录信息
     */
    public static class DoctorLoginInfoBean implements Serializable {
        /** 医生 id */
        private String doctorId;
        /** 机构 id */
        private String organId;
        /** 机构的应用编码 */
        private String appCode;

        public String getDoctorId() {
            return doctorId;
        }

        public String getOrganId() {
            return organId;
        }

        public String getAppCode() {
            return appCode;
        }
    }
}
