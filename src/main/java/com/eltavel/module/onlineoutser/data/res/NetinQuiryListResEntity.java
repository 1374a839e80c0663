/*
 * Holds one page of a doctor's admission list: the overall total and the rows on this page. Rows
 * are static nested ListBean objects that expose status, service type, patient summary, times and
 * counters through getters only.
 */
package com.eltavel.module.onlineoutser.data.res;

import java.util.List;

/**
 * 医生问诊单列表
 */
public class NetinQuiryListResEntity {
    private int total;
    /**
     * Null until assigned, so getList may return null, for example when no rows were set.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static, so a row can be created without an outer list instance.
     */
    public static class ListBean {
        private String admId;
        private int voStatus;
        private String voDesc;
        private int servType;
        private String patientName;
        private int gender;
        private String patientAge;
        private int doctorType;
        private String description;
        private long admCreateTime;
        /**
         * Boxed Long, as is countDown. Either may be null, unlike the primitive admCreateTime, and
         * unboxing a null throws NullPointerException.
         */
        private Long admEndTime;
        private Long countDown;
        private int totalNum;
        private int currentNum;

        public String getAdmId() { return admId; }
        public int getVoStatus() { return voStatus; }
        public String getVoDesc() { return voDesc; }
        public int getServType() { return servType; }
        public String getPatientName() { return patientName; }
        public int getGender() { return gender; }
        public String getPatientAge() { return patientAge; }
        public int getDoctorType() { return doctorType; }
        public String getDescription() { return description; }
        public long getAdmCreateTime() { return admCreateTime; }
        public Long getAdmEndTime() { return admEndTime; }
        public Long getCountDown() { return countDown; }
        public int getTotalNum() { return totalNum; }
        public int getCurrentNum() { return currentNum; }
    }
}
