/*
 * Groups three lookup lists, for frequencies, usages and reasons, with a stock count in one
 * mutable Serializable bean. Each list entry is a static nested bean that pairs an identifier with
 * descriptive text, and CheckAdviceDetailsResEntity has id and description fields for a chosen
 * entry. Lists are kept by reference, and the accessors do no validation.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.io.Serializable;
import java.util.List;

/** 返回：药品详情与用法字典（频次、用药途径、疗程原因、库存） */
public class DrugUsageDicResEntity implements Serializable {
    private List<FrequencyListBean> frequencyList;
    private List<UsageListBean> usageList;
    private List<ReasonListBean> reasonList;
    /**
     * A boxed Integer, so an absent stock stays null rather than 0; unboxing it without a check
     * throws NullPointerException.
     */
    private Integer stock;
    public List<FrequencyListBean> getFrequencyList() { return frequencyList; }
    public void setFrequencyList(List<FrequencyListBean> frequencyList) { this.frequencyList = frequencyList; }
    public List<UsageListBean> getUsageList() { return usageList; }
    public void setUsageList(List<UsageListBean> usageList) { this.usageList = usageList; }
    public List<ReasonListBean> getReasonList() { return reasonList; }
    public void setReasonList(List<ReasonListBean> reasonList) { this.reasonList = reasonList; }
    public Integer getStock() { return stock; }
    public void setStock(Integer stock) { this.stock = stock; }

    public static class FrequencyListBean implements Serializable {
        private String frequencyDesc;
        private String frequencyId;
        /**
         * A primitive double, so an entry built without it reads as a rate of 0.0.
         */
        private double frequencyRate;
        /**
         * Defaults to false and is read through isCheck, the JavaBeans accessor form for a
         * primitive boolean.
         */
        private boolean check;
        public String getFrequencyDesc() { return frequencyDesc; }
        public void setFrequencyDesc(String frequencyDesc) { this.frequencyDesc = frequencyDesc; }
        public String getFrequencyId() { return frequencyId; }
        public void setFrequencyId(String frequencyId) { this.frequencyId = frequencyId; }
        public double getFrequencyRate() { return frequencyRate; }
        public void setFrequencyRate(double frequencyRate) { this.frequencyRate = frequencyRate; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }

    public static class UsageListBean implements Serializable {
        private String usageDesc;
        /**
         * The usage id is kept in xId, read by getXId, so copying it into
         * CheckAdviceDetailsResEntity.usageId needs an explicit mapping.
         */
        private String xId;
        public String getUsageDesc() { return usageDesc; }
        public void setUsageDesc(String usageDesc) { this.usageDesc = usageDesc; }
        public String getXId() { return xId; }
        public void setXId(String xId) { this.xId = xId; }
    }

    public static class ReasonListBean implements Serializable {
        private String reasonId;
        /**
         * A reason has both reasonId and reasonCode as separate strings, and nothing here ties one
         * to the other.
         */
        private String reasonCode;
        private String reasonDesc;
        public String getReasonId() { return reasonId; }
        public void setReasonId(String reasonId) { this.reasonId = reasonId; }
        public String getReasonCode() { return reasonCode; }
        public void setReasonCode(String reasonCode) { this.reasonCode = reasonCode; }
        public String getReasonDesc() { return reasonDesc; }
        public void setReasonDesc(String reasonDesc) { this.reasonDesc = reasonDesc; }
    }
}
