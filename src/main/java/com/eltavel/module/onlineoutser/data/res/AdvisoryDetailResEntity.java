/*
 * Holds one admission's detail as private fields read through getters; this class has no setters.
 * Order state, doctor, IM group, patient identity and card all live in one object. Primitive
 * fields such as status read 0 until assigned.
 */
package com.eltavel.module.onlineoutser.data.res;

import com.example.module_dynamicbus.MedicalUserFill;

import java.util.List;

/**
 * 问诊单详情
 */
public class AdvisoryDetailResEntity {
    private String admId;
    private int status;
    private String statusDesc;
    private int servType;
    /**
     * Boxed Long, as is endTime: both may be null, and unboxing a null into long throws
     * NullPointerException.
     */
    private Long expiredTime;
    private Long endTime;
    private String referredId;
    /**
     * Boxed as well, so a missing amount is null rather than 0.
     */
    private Double payAmount;
    private String doctorId;
    private int doctorType;
    private String groupId;
    private String patImAccount;
    private String patientName;
    private String patientGender;
    private String patientAge;
    private String cardNo;
    private List<MedicalUserFill> medicalUserFills;

    public String getAdmId() { return admId; }
    public int getStatus() { return status; }
    public String getStatusDesc() { return statusDesc; }
    public int getServType() { return servType; }
    public Long getExpiredTime() { return expiredTime; }
    public Long getEndTime() { return endTime; }
    public String getReferredId() { return referredId; }
    public Double getPayAmount() { return payAmount; }
    public String getDoctorId() { return doctorId; }
    public int getDoctorType() { return doctorType; }
    public String getGroupId() { return groupId; }
    public String getPatImAccount() { return patImAccount; }
    public String getPatientName() { return patientName; }
    public String getPatientGender() { return patientGender; }
    public String getPatientAge() { return patientAge; }
    public String getCardNo() { return cardNo; }
    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public List<MedicalUserFill> getMedicalUserFills() { return medicalUserFills; }
}
