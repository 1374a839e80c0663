/*
 * Read-only list of hospitals, each with a numeric id and a name; getList returns the field
 * itself, which is null when no list was set.
 */
package com.soldenia.common.byh.entity;

/**
 * 医生查询医院信息返回（getVerHospitalList）
 */
public class VerHospitalListEntity {
    private java.util.List<Hospital> list;

    public java.util.List<Hospital> getList() {
        return list;
    }

    /** 一家医院 */
    public static class Hospital {
        private long hospitalId;
        private String hospitalName;

        public long getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }
}
