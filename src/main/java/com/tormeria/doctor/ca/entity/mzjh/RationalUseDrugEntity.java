/*
 * Request body for the rationalUseDrug audit, holding top-level patient and prescription fields, a
 * list of diagnosis entries, a list of drug entries and two untyped lists. Every scalar, including
 * isSave and isCurrent, is a String, so the caller supplies exactly the text that is sent. All
 * members are plain get/set pairs with no validation and no defaults beyond null.
 */
package com.tormeria.doctor.ca.entity.mzjh;

import java.io.Serializable;
import java.util.List;

/** 请求：合理用药审核（患者、诊断、药品） */
public class RationalUseDrugEntity implements Serializable {
    /**
     * isSave and istate are strings rather than booleans or ints; the caller decides their text
     * values.
     */
    private String isSave;
    private String istate;
    private String patientName;
    /**
     * birthday is a free string, with no date type and no format check here.
     */
    private String birthday;
    private String gender;
    private String preNo;
    private String preCode;
    private String preType;
    /**
     * inDate, like birthday, is sent exactly as the caller formats it.
     */
    private String inDate;
    private String doctCode;
    private String deptCode;
    /**
     * Diagnosis entries, each a code and name pair; an unset list stays null rather than empty.
     */
    private List<IcdlistDTO> icdList;
    /**
     * Drug entries, one DrugListDTO per drug; nothing here links them to RecipeInfoData, so the
     * caller maps each field by hand.
     */
    private List<DrugListDTO> drugList;
    /**
     * surgeryList and bacterias are typed as List<Object>, so any element type compiles.
     */
    private List<Object> surgeryList;
    private List<Object> bacterias;
    public String getIsSave() { return isSave; }
    public void setIsSave(String isSave) { this.isSave = isSave; }
    public String getIstate() { return istate; }
    public void setIstate(String istate) { this.istate = istate; }
    public String getPatientName() { return patientName; }
    public void setPatientName(String patientName) { this.patientName = patientName; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getPreNo() { return preNo; }
    public void setPreNo(String preNo) { this.preNo = preNo; }
    public String getPreCode() { return preCode; }
    public void setPreCode(String preCode) { this.preCode = preCode; }
    public String getPreType() { return preType; }
    public void setPreType(String preType) { this.preType = preType; }
    public String getInDate() { return inDate; }
    public void setInDate(String inDate) { this.inDate = inDate; }
    public String getDoctCode() { return doctCode; }
    public void setDoctCode(String doctCode) { this.doctCode = doctCode; }
    public String getDeptCode() { return deptCode; }
    public void setDeptCode(String deptCode) { this.deptCode = deptCode; }
    public List<IcdlistDTO> getIcdList() { return icdList; }
    public void setIcdList(List<IcdlistDTO> icdList) { this.icdList = icdList; }
    public List<DrugListDTO> getDrugList() { return drugList; }
    public void setDrugList(List<DrugListDTO> drugList) { this.drugList = drugList; }
    public List<Object> getSurgeryList() { return surgeryList; }
    public void setSurgeryList(List<Object> surgeryList) { this.surgeryList = surgeryList; }
    public List<Object> getBacterias() { return bacterias; }
    public void setBacterias(List<Object> bacterias) { this.bacterias = bacterias; }

    /**
     * The nested classes are static, so they can be built without an outer instance. They are
     * Serializable like the outer class, which Java serialization of the outer object needs for
     * the elements of its lists.
     */
    public static class IcdlistDTO implements Serializable {
        private String icdCode;
        private String icdName;
        public String getIcdCode() { return icdCode; }
        public void setIcdCode(String icdCode) { this.icdCode = icdCode; }
        public String getIcdName() { return icdName; }
        public void setIcdName(String icdName) { this.icdName = icdName; }
    }

    /**
     * One drug of the request: order fields first, then the drug's code, name and spec, then the
     * fields from usingType through qntyUnit, all Strings.
     */
    public static class DrugListDTO implements Serializable {
        private String orderCode;
        private String orderType;
        private String orderDate;
        private String orderDoctor;
        /**
         * isCurrent is a String, although it is named like a boolean.
         */
        private String isCurrent;
        private String drugCode;
        private String drugName;
        private String drugSpec;
        private String usingType;
        private String frequency;
        private String freqTimes;
        /**
         * dcl and qnty are each followed by a matching unit field, so each value and its unit are
         * set as two separate strings.
         */
        private String dcl;
        private String dclUnit;
        private String qnty;
        private String qntyUnit;
        public String getOrderCode() { return orderCode; }
        public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
        public String getOrderType() { return orderType; }
        public void setOrderType(String orderType) { this.orderType = orderType; }
        public String getOrderDate() { return orderDate; }
        public void setOrderDate(String orderDate) { this.orderDate = orderDate; }
        public String getOrderDoctor() { return orderDoctor; }
        public void setOrderDoctor(String orderDoctor) { this.orderDoctor = orderDoctor; }
        public String getIsCurrent() { return isCurrent; }
        public void setIsCurrent(String isCurrent) { this.isCurrent = isCurrent; }
        public String getDrugCode() { return drugCode; }
        public void setDrugCode(String drugCode) { this.drugCode = drugCode; }
        public String getDrugName() { return drugName; }
        public void setDrugName(String drugName) { this.drugName = drugName; }
        public String getDrugSpec() { return drugSpec; }
        public void setDrugSpec(String drugSpec) { this.drugSpec = drugSpec; }
        public String getUsingType() { return usingType; }
        public void setUsingType(String usingType) { this.usingType = usingType; }
        public String getFrequency() { return frequency; }
        public void setFrequency(String frequency) { this.frequency = frequency; }
        public String getFreqTimes() { return freqTimes; }
        public void setFreqTimes(String freqTimes) { this.freqTimes = freqTimes; }
        public String getDcl() { return dcl; }
        public void setDcl(String dcl) { this.dcl = dcl; }
        public String getDclUnit() { return dclUnit; }
        public void setDclUnit(String dclUnit) { this.dclUnit = dclUnit; }
        public String getQnty() { return qnty; }
        public void setQnty(String qnty) { this.qnty = qnty; }
        public String getQntyUnit() { return qntyUnit; }
        public void setQntyUnit(String qntyUnit) { this.qntyUnit = qntyUnit; }
    }
}
