/*
 * A serializable bean with plain getters and setters for the patient's admission id, age, ID card
 * number, gender, name and IM account. Age is kept as a string, not a number.
 */
package com.tormeria.doctor.medicloud.entity;

import java.io.Serializable;

/** 当前问诊的患者（PatientInfoProvider 给出的 JSON） */
public class PatientInfoEntity implements Serializable {
    private String admissionId;
    private String age;
    private String idCard;
    /**
     * Gender is an int code, so an absent value reads as 0 by Java default.
     */
    private int gender;
    private String patientName;
    private String patImAccount;
    public String getAdmissionId() { return admissionId; }
    public void setAdmissionId(String admissionId) { this.admissionId = admissionId; }
    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
    public String getIdCard() { return idCard; }
    public void setIdCard(String idCard) { this.idCard = idCard; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getPatientName() { return patientName; }
    public void setPatientName(String patientName) { this.patientName = patientName; }
    public String getPatImAccount() { return patImAccount; }
    public void setPatImAccount(String patImAccount) { this.patImAccount = patImAccount; }
}
