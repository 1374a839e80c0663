/*
 * Request body for findByIdDetails, holding the admission id and doctor id as strings; MZJHModel
 * passes the untyped result back through CallBack.
 */
package com.tormeria.doctor.ca.entity.mzjh;

import java.io.Serializable;

/** 请求：按就诊号取患者就诊详情（诊断） */
public class PatientInfoCardEntity implements Serializable {
    private String admissionId;
    private String doctorId;
    public String getAdmissionId() { return admissionId; }
    public void setAdmissionId(String admissionId) { this.admissionId = admissionId; }
    public String getDoctorId() { return doctorId; }
    public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
}
