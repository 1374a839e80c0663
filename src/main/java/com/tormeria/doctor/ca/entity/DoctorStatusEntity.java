package com.tormeria.doctor.ca.entity;

/**
 * 医网信（BJCA）医生状态：-1 未注册，0 待审核，1 审核中，2 已开通，3~7 证书异常
 */
public class DoctorStatusEntity {

    private int userStatus;

    public int getUserStatus() {
        return userStatus;
    }
}
