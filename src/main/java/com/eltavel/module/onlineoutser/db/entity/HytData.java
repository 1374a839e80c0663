/*
 * Plain holder for one conversation's business context, kept by ImFragment in mHytData. In the
 * shown code only getBusinessCode is read: it becomes HytMessage.businessCode for sent and
 * server-fetched messages. When no HytData has been given, ImFragment uses
 * TXMsgListener.NORMAL_CHAT instead.
 */
package com.eltavel.module.onlineoutser.db.entity;

/**
 * 一个会话的业务信息：业务/应用代码、单据、群与本医生
 */
public class HytData {
    /**
     * Copied onto the messages ImFragment stores; this is the value the unread-count query filters
     * on.
     */
    private String businessCode;
    private String applicationCode;
    private String appointmentId;
    private String groupId;
    private String doctorName;
    private String doctorHeadUrl;

    public String getBusinessCode() { return businessCode; }
    public void setBusinessCode(String businessCode) { this.businessCode = businessCode; }
    public String getApplicationCode() { return applicationCode; }
    public void setApplicationCode(String applicationCode) { this.applicationCode = applicationCode; }
    public String getAppointmentId() { return appointmentId; }
    public void setAppointmentId(String appointmentId) { this.appointmentId = appointmentId; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getDoctorName() { return doctorName; }
    public void setDoctorName(String doctorName) { this.doctorName = doctorName; }
    public String getDoctorHeadUrl() { return doctorHeadUrl; }
    public void setDoctorHeadUrl(String doctorHeadUrl) { this.doctorHeadUrl = doctorHeadUrl; }
}
