/*
 * Describes one prescription in full: header and patient fields, diagnosis and check texts, price
 * and dosing strings, a creation timestamp, and nested lists of drug lines and remarks. It has
 * getters only, apart from setRemarkTypeMsg on remark entries, and no constructor that takes
 * values, so code outside the class can fill its private fields only through reflection. Boxed and
 * object fields read null when absent, and primitive ones read 0.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.math.BigDecimal;
import java.util.List;

/** One prescription's detail: patient, diagnosis, state, drugs and the audit remarks (createTime and remarkTime in seconds) */
public class EleRecipeDetailsResEntity {
    private String mainId;
    private String htmlUrl;
    /**
     * presType and itemStatus are primitive ints, so a missing value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int presType;
    private int itemStatus;
    private String presCode;
    private String patientGender;
    private String patientName;
    /**
     * patientAge is an int here, while ageNum below and EleRecipeListResEntity.ContentBean's
     * patientAge are Strings, so age values do not share one type across these classes.
     */
    private int patientAge;
    private String patientCredNo;
    private String tcmIcdName;
    private String icdName;
    private String diagnostic;
    private String presOrganName;
    private String presDeptName;
    /**
     * BigDecimal keeps the price as an exact decimal with no binary rounding and is null when
     * absent; arithmetic on it has to use BigDecimal methods rather than operators.
     */
    private BigDecimal price;
    private String ageNum;
    private String frequency;
    private String drugUsage;
    private String drugAmount;
    /**
     * drugAmount and useMethod are Strings here, whereas YCHLYYEntity holds them as doubles, so
     * moving values between the two needs parsing or formatting.
     */
    private String useMethod;
    private String decoction;
    private String presRemark;
    private String warningShowTJ;
    private String warningInfoTJ;
    private String warningLevelDescTJ;
    private String tjCheckMsg;
    /**
     * Kept as text, like checkFlag in YCHLYYModel, so any test of it is a String comparison.
     */
    private String tjCheckFlag;
    private String mainStatus;
    private String verifyReason;
    /**
     * A primitive long, so an absent value reads as 0 rather than null.
     */
    private long createTime;
    private String orderId;
    /**
     * Both lists are returned by reference and may be null, so code that iterates them has to
     * check for null first.
     */
    private List<DrugDetailDataBean> drugDetailData;
    private List<DrugRemarkDataBean> drugRemarkData;

    public String getMainId() {
        return mainId;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public int getPresType() {
        return presType;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public String getPresCode() {
        return presCode;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public String getPatientName() {
        return patientName;
    }

    public int getPatientAge() {
        return patientAge;
    }

    public String getPatientCredNo() {
        return patientCredNo;
    }

    public String getTcmIcdName() {
        return tcmIcdName;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getDiagnostic() {
        return diagnostic;
    }

    public String getPresOrganName() {
        return presOrganName;
    }

    public String getPresDeptName() {
        return presDeptName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getAgeNum() {
        return ageNum;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getDrugUsage() {
        return drugUsage;
    }

    public String getDrugAmount() {
        return drugAmount;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public String getDecoction() {
        return decoction;
    }

    public String getPresRemark() {
        return presRemark;
    }

    public String getWarningShowTJ() {
        return warningShowTJ;
    }

    public String getWarningInfoTJ() {
        return warningInfoTJ;
    }

    public String getWarningLevelDescTJ() {
        return warningLevelDescTJ;
    }

    public String getTjCheckMsg() {
        return tjCheckMsg;
    }

    public String getTjCheckFlag() {
        return tjCheckFlag;
    }

    public String getMainStatus() {
        return mainStatus;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<DrugDetailDataBean> getDrugDetailData() {
        return drugDetailData;
    }

    public List<DrugRemarkDataBean> getDrugRemarkData() {
        return drugRemarkData;
    }

    /**
     * A drug line keeps amount as a BigDecimal but unitPrice, dosage and duration as Strings, so
     * only amount can be used in calculations without parsing.
     */
    public static class DrugDetailDataBean {
        private String drugName;
        private String drugSpec;
        private BigDecimal amount;
        private String amountUnit;
        private String unitPrice;
        private String dosage;
        private String duration;
        private String docRemark;
        private String reasonDesc;

        public String getDrugName() {
            return drugName;
        }

        public String getDrugSpec() {
            return drugSpec;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public String getAmountUnit() {
            return amountUnit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getDosage() {
            return dosage;
        }

        public String getDuration() {
            return duration;
        }

        public String getDocRemark() {
            return docRemark;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }
    }

    /**
     * A remark pairs an int remarkType with its message and a long remarkTime; setRemarkTypeMsg is
     * the only setter in this class, so remarkTypeMsg is the only value that can be replaced after
     * the bean is filled.
     */
    public static class DrugRemarkDataBean {
        private int remarkType;
        private String remarkTypeMsg;
        private long remarkTime;

        public int getRemarkType() {
            return remarkType;
        }

        public String getRemarkTypeMsg() {
            return remarkTypeMsg;
        }

        public void setRemarkTypeMsg(String remarkTypeMsg) {
            this.remarkTypeMsg = remarkTypeMsg;
        }

        public long getRemarkTime() {
            return remarkTime;
        }
    }

    /** 就诊卡号 */
    private String patientNo;
    /** 支付方式，如 LY_OFFLINE_MEDICAL_INS_PAY */
    private String payMethod;
    /** 审核备注 */
    private String verifyRemark;

    public String getPatientNo() {
        return patientNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getVerifyRemark() {
        return verifyRemark;
    }
}
