/*
 * Holds a count and one list of review records, both read through getters only, so code outside
 * the class can fill them only through reflection.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.util.List;

/** 药师审方列表：总数与当前页的处方 */
public class PrescriptionReviewListResEntity {

    /**
     * A primitive int that reads 0 when absent; it is stored apart from records, so nothing makes
     * it equal records.size().
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Every record field, including patientAge and createTime, is a String, so sorting or
     * calculating on them needs parsing first.
     */
    public static class RecordsBean {
        private String mainId;
        private String presCode;
        private String patientName;
        private String patientGender;
        private String patientAge;
        private String diagnosis;
        private String createTime;

        public String getMainId() {
            return mainId;
        }

        public String getPresCode() {
            return presCode;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
