/*
 * Wraps one list of prescription summaries; the outer class and its static ContentBean expose
 * getters only, so code outside the class can fill their private fields only through reflection.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.util.Date;
import java.util.List;

/** One page of the doctor's prescriptions */
public class EleRecipeListResEntity {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String mainId;
        /**
         * java.util.Date is mutable, and getXCreateTime returns the stored instance, so a caller
         * that calls setTime on it changes this bean.
         */
        private Date xCreateTime;
        private int presType;
        private String verifier;
        private String diagnostic;
        private String drugDesc;
        private String patientGender;
        private String patientName;
        /**
         * A String here, not the int used for patientAge in EleRecipeDetailsResEntity.
         */
        private String patientAge;
        private int itemStatus;

        public String getMainId() {
            return mainId;
        }

        public Date getXCreateTime() {
            return xCreateTime;
        }

        public int getPresType() {
            return presType;
        }

        public String getVerifier() {
            return verifier;
        }

        public String getDiagnostic() {
            return diagnostic;
        }

        public String getDrugDesc() {
            return drugDesc;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public int getItemStatus() {
            return itemStatus;
        }
    }
}
