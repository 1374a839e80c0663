/*
 * A serializable request body with a group name, a doctor id, an int drug type and two lists.
 * ItemsBean entries carry drug ids, codes, specs and packaging, while ManualDrugsBean entries
 * carry only a name plus dosing, usage and unit fields. Both lists stay null until set, and the
 * class does not check that either one is non-empty.
 */
package com.tormeria.doctor.medicloud.entity.req;

import java.io.Serializable;
import java.util.List;

/** 请求：把当前药品存为处方模板 */
public class StackSaceReqEntity implements Serializable {
    /**
     * A plain string with no length or emptiness check here.
     */
    private String groupName;
    private String doctorId;
    /**
     * A primitive int, so an unset value reads as 0.
     */
    private int drugType;
    /**
     * The setter stores the given list reference without copying it, so later changes to that list
     * show up in this body. The same holds for manualDrugs.
     */
    private List<ItemsBean> items;
    private List<ManualDrugsBean> manualDrugs;
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getDoctorId() { return doctorId; }
    public void setDoctorId(String doctorId) { this.doctorId = doctorId; }
    public int getDrugType() { return drugType; }
    public void setDrugType(int drugType) { this.drugType = drugType; }
    public List<ItemsBean> getItems() { return items; }
    public void setItems(List<ItemsBean> items) { this.items = items; }
    public List<ManualDrugsBean> getManualDrugs() { return manualDrugs; }
    public void setManualDrugs(List<ManualDrugsBean> manualDrugs) { this.manualDrugs = manualDrugs; }

    /**
     * Amount types are mixed: drugAmount and singleDose are strings while measureNum and
     * minBillPackingNum are doubles. The DrugRecordDtoBean classes hold a double named singleDoes,
     * so moving a dose between them needs both formatting and a name change.
     */
    public static class ItemsBean implements Serializable {
        private String commonCode;
        /**
         * An int that defaults to 0 when unset.
         */
        private int cycle;
        private String drugAmount;
        private String drugId;
        private String drugName;
        private String drugRemark;
        private String drugSpecs;
        /**
         * drugUsage, drugUsageDesc and usageId are three independent strings.
         */
        private String drugUsage;
        private String drugUsageDesc;
        /**
         * frequencyId and frequencyDesc, like reasonId and reason, are separate strings with no
         * link enforced here.
         */
        private String frequencyId;
        private String frequencyDesc;
        private String reasonId;
        private String reason;
        private String measureUnit;
        /**
         * measureNum and minBillPackingNum read 0.0 when never set.
         */
        private double measureNum;
        private String singleDose;
        private String usageId;
        private double minBillPackingNum;
        private String minBillPackingUnit;
        private String wholePackingUnit;
        public String getCommonCode() { return commonCode; }
        public void setCommonCode(String commonCode) { this.commonCode = commonCode; }
        public int getCycle() { return cycle; }
        public void setCycle(int cycle) { this.cycle = cycle; }
        public String getDrugAmount() { return drugAmount; }
        public void setDrugAmount(String drugAmount) { this.drugAmount = drugAmount; }
        public String getDrugId() { return drugId; }
        public void setDrugId(String drugId) { this.drugId = drugId; }
        public String getDrugName() { return drugName; }
        public void setDrugName(String drugName) { this.drugName = drugName; }
        public String getDrugRemark() { return drugRemark; }
        public void setDrugRemark(String drugRemark) { this.drugRemark = drugRemark; }
        public String getDrugSpecs() { return drugSpecs; }
        public void setDrugSpecs(String drugSpecs) { this.drugSpecs = drugSpecs; }
        public String getDrugUsage() { return drugUsage; }
        public void setDrugUsage(String drugUsage) { this.drugUsage = drugUsage; }
        public String getDrugUsageDesc() { return drugUsageDesc; }
        public void setDrugUsageDesc(String drugUsageDesc) { this.drugUsageDesc = drugUsageDesc; }
        public String getFrequencyId() { return frequencyId; }
        public void setFrequencyId(String frequencyId) { this.frequencyId = frequencyId; }
        public String getFrequencyDesc() { return frequencyDesc; }
        public void setFrequencyDesc(String frequencyDesc) { this.frequencyDesc = frequencyDesc; }
        public String getReasonId() { return reasonId; }
        public void setReasonId(String reasonId) { this.reasonId = reasonId; }
        public String getReason() { return reason; }
        public void setReason(String reason) { this.reason = reason; }
        public String getMeasureUnit() { return measureUnit; }
        public void setMeasureUnit(String measureUnit) { this.measureUnit = measureUnit; }
        public double getMeasureNum() { return measureNum; }
        public void setMeasureNum(double measureNum) { this.measureNum = measureNum; }
        public String getSingleDose() { return singleDose; }
        public void setSingleDose(String singleDose) { this.singleDose = singleDose; }
        public String getUsageId() { return usageId; }
        public void setUsageId(String usageId) { this.usageId = usageId; }
        public double getMinBillPackingNum() { return minBillPackingNum; }
        public void setMinBillPackingNum(double minBillPackingNum) { this.minBillPackingNum = minBillPackingNum; }
        public String getMinBillPackingUnit() { return minBillPackingUnit; }
        public void setMinBillPackingUnit(String minBillPackingUnit) { this.minBillPackingUnit = minBillPackingUnit; }
        public String getWholePackingUnit() { return wholePackingUnit; }
        public void setWholePackingUnit(String wholePackingUnit) { this.wholePackingUnit = wholePackingUnit; }
    }

    /**
     * A reduced entry. It has no commonCode, drugId, drugSpecs, frequencyDesc, reason, measureNum,
     * minBillPackingNum or minBillPackingUnit, so only the name, dosing, usage, reason id and
     * units travel with it.
     */
    public static class ManualDrugsBean implements Serializable {
        /**
         * The only numeric field in the entry; it reads 0 when unset.
         */
        private int cycle;
        /**
         * The amount and single dose are strings, the same as in ItemsBean.
         */
        private String drugAmount;
        private String drugName;
        private String drugRemark;
        private String frequencyId;
        private String singleDose;
        private String drugUsage;
        private String drugUsageDesc;
        private String usageId;
        private String reasonId;
        private String wholePackingUnit;
        /**
         * Two unit strings, with no measure number to pair them with.
         */
        private String measureUnit;
        public int getCycle() { return cycle; }
        public void setCycle(int cycle) { this.cycle = cycle; }
        public String getDrugAmount() { return drugAmount; }
        public void setDrugAmount(String drugAmount) { this.drugAmount = drugAmount; }
        public String getDrugName() { return drugName; }
        public void setDrugName(String drugName) { this.drugName = drugName; }
        public String getDrugRemark() { return drugRemark; }
        public void setDrugRemark(String drugRemark) { this.drugRemark = drugRemark; }
        public String getFrequencyId() { return frequencyId; }
        public void setFrequencyId(String frequencyId) { this.frequencyId = frequencyId; }
        public String getSingleDose() { return singleDose; }
        public void setSingleDose(String singleDose) { this.singleDose = singleDose; }
        public String getDrugUsage() { return drugUsage; }
        public void setDrugUsage(String drugUsage) { this.drugUsage = drugUsage; }
        public String getDrugUsageDesc() { return drugUsageDesc; }
        public void setDrugUsageDesc(String drugUsageDesc) { this.drugUsageDesc = drugUsageDesc; }
        public String getUsageId() { return usageId; }
        public void setUsageId(String usageId) { this.usageId = usageId; }
        public String getReasonId() { return reasonId; }
        public void setReasonId(String reasonId) { this.reasonId = reasonId; }
        public String getWholePackingUnit() { return wholePackingUnit; }
        public void setWholePackingUnit(String wholePackingUnit) { this.wholePackingUnit = wholePackingUnit; }
        public String getMeasureUnit() { return measureUnit; }
        public void setMeasureUnit(String measureUnit) { this.measureUnit = measureUnit; }
    }
}
