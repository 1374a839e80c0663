/*
 * Request body for saveCertRecord, with doctor and organ ids as longs that default to 0 if never
 * set, plus msg and signValue strings. MZJHModel posts it and passes the untyped response data
 * back through CallBack.
 */
package com.tormeria.doctor.ca.entity.mzjh;

import java.io.Serializable;

/** 请求：保存一次处方签名记录 */
public class SaveCertRecordEntity implements Serializable {
    private long doctorId;
    private long organId;
    private String msg;
    private String signValue;
    public long getDoctorId() { return doctorId; }
    public void setDoctorId(long doctorId) { this.doctorId = doctorId; }
    public long getOrganId() { return organId; }
    public void setOrganId(long organId) { this.organId = organId; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getSignValue() { return signValue; }
    public void setSignValue(String signValue) { this.signValue = signValue; }
}
