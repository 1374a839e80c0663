/*
 * Request body carrying the doctor's speciality and personal profile; both fields have setters
 * only, so nothing here reads them back.
 */
package com.soldenia.common.byh.entity;

/**
 * 个人信息请求体：职称/部门/医院（savePersonInfo）
 */
public class PersonInfoBody {
    /** 擅长领域 */
    private String speciality;

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    /** 个人简介 */
    private String profile;

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
