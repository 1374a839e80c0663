/*
 * Doctor details: account status, cloud account login data, profile fields and team memberships.
 * It implements Serializable so it can be put in a Bundle. Java serialization writes the whole
 * object tree, so LoginSuccess and the two nested classes must also be serializable, or writing
 * fails at runtime. The nested classes are static, so they serialize without an outer instance.
 * The class exposes only getters, so the values are filled in elsewhere, not through this class.
 */
package com.soldenia.common.byh.entity;

import com.soldenia.common.byh.entity.response.LoginSuccess;

import java.io.Serializable;
import java.util.List;

/**
 * 医生详情（UserModule.getExpertInfos 返回），会放入 Bundle 传递
 */
public class ExpertInfoEntity implements Serializable {
    /** 账户状态：1/2 未认证，3/9 审核中，4 认证不通过，5 已认证 */
    private int accountStatus;
    /** 云端账号登录信息 */
    private LoginSuccess cloudAccountLoginRespVO;
    /** 用户信息 */
    private UserInfoVOBean userInfoVO;
    /** 所在团队列表 */
    private List<DoctorTeamDetailVOBean> doctorTeamDetailVO;

    /**
     * Returns the raw status code without mapping it. Callers compare it against the codes listed
     * on the field.
     */
    public int getAccountStatus() {
        return accountStatus;
    }

    /**
     * Nested login data. Its type must be serializable for this entity to go into a Bundle.
     */
    public LoginSuccess getCloudAccountLoginRespVO() {
        return cloudAccountLoginRespVO;
    }

    public UserInfoVOBean getUserInfoVO() {
        return userInfoVO;
    }

    /**
     * The list is returned as held, without a copy, so changes through it affect this entity.
     */
    public List<DoctorTeamDetailVOBean> getDoctorTeamDetailVO() {
        return doctorTeamDetailVO;
    }

    /**
     * 用户信息
     */
    public static class UserInfoVOBean implements Serializable {
        /** 姓名 */
        private String name;
        /** 头像 */
        private String headPortrait;
        /** 医院名称 */
        private String hospitalName;
        /** 科室名称 */
        private String hospitalDeptName;
        /** 职称 */
        private String profession;
        /** 学分卡号 */
        private String creditCard;
        /** 职务 */
        private String post;
        /** 擅长 */
        private String speciality;
        /** 个人简介 */
        private String profile;
        /** 证件号 */
        private String credNo;
        /** 联系手机号 */
        private String contactMobile;

        public String getName() {
            return name;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHospitalDeptName() {
            return hospitalDeptName;
        }

        public String getProfession() {
            return profession;
        }

        public String getCreditCard() {
            return creditCard;
        }

        public String getPost() {
            return post;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getProfile() {
            return profile;
        }

        public String getCredNo() {
            return credNo;
        }

        public String getContactMobile() {
            return contactMobile;
        }
    }

    /**
     * 团队信息
     */
    public static class DoctorTeamDetailVOBean implements Serializable {
        /** 团队 id */
        private int teamId;
        /** 团队名称（ComBottomListDialog 按此字段名显示） */
        private String teamName;
        /** 团队中的职位 */
        private String teamPosition;

        /**
         * The team id is an int here, unlike the long ids used by department entities.
         */
        public int getTeamId() {
            return teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamPosition() {
            return teamPosition;
        }
    }
}
