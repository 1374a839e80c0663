/*
 * Request body with setters only; doctorId and organId stay 0 if they are not set before sending.
 */
package com.tormeria.doctor.ca.entity.mzjh;

/**
 * MZJH 用户查询参数
 */
public class EmpowerEntity {

    private long doctorId;
    private long organId;

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public void setOrganId(long organId) {
        this.organId = organId;
    }
}
