/*
 * A serializable request body that holds the order number, the app code, a covert flag and the
 * drug record to add, nested as DrugRecordDtoBean. All members are private with plain accessors
 * and nothing is validated, so callers must set each needed field. The nested record lists the
 * drug's identity, packaging, dosage, frequency, usage and reason fields.
 */
package com.tormeria.doctor.medicloud.entity.req;

import java.io.Serializable;

/** 请求：向订单添加一条药品及用法（saveDrugRecord）；covert 为覆盖同编码药品 */
public class DrugAdviceUsageEntity implements Serializable {
    private String orderNumber;
    private String appCode;
    /**
     * A primitive boolean, so it is false when setCovert is never called; isCovert is its getter.
     */
    private boolean covert;
    /**
     * Stays null until setDrugRecordDto is called.
     */
    private DrugRecordDtoBean drugRecordDto;
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getAppCode() { return appCode; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public boolean isCovert() { return covert; }
    public void setCovert(boolean covert) { this.covert = covert; }
    public DrugRecordDtoBean getDrugRecordDto() { return drugRecordDto; }
    public void setDrugRecordDto(DrugRecordDtoBean drugRecordDto) { this.drugRecordDto = drugRecordDto; }

    /**
     * Unlike CheckAdviceUpdateEntity.DrugRecordDtoBean, this record has no usageDesc field and
     * names its id accessors getxId and setxId. The two types are unrelated, so a record cannot be
     * passed from one request to the other without copying its fields.
     */
    public static class DrugRecordDtoBean implements Serializable {
        private String xId;
        private String drugCode;
        private String commonName;
        private String productName;
        private String drugSpec;
        private String measureUnit;
        /**
         * measureNum, minBillPackingNum, singleDoes and drugDosage are primitive doubles that
         * default to 0.0, so a missing amount looks the same as zero.
         */
        private double measureNum;
        /**
         * A boxed Double and the one numeric field that can be null.
         */
        private Double price;
        private double minBillPackingNum;
        private String minBillPackingUnit;
        private String wholePackingUnit;
        /**
         * type and cycle default to 0 when unset; this class does not define their codes.
         */
        private int type;
        private int cycle;
        private double singleDoes;
        private double drugDosage;
        /**
         * This is the only usage text in the record; usageId carries the matching id as a separate
         * string.
         */
        private String drugUsageDesc;
        private String frequencyDesc;
        private String frequencyId;
        /**
         * reason and reasonId are set independently, and nothing here ties them together.
         */
        private String reason;
        private String reasonId;
        private String remark;
        private String usageId;
        private String manufacturer;
        private String mzSaleWay;
        /**
         * packageQyt and dosage are strings, so any number in them is neither parsed nor checked
         * here.
         */
        private String packageQyt;
        private String dosage;
        private String drugFrom;
        /**
         * The lower-case x after get and set matches the field name xId exactly.
         */
        public String getxId() { return xId; }
        public void setxId(String xId) { this.xId = xId; }
        public String getDrugCode() { return drugCode; }
        public void setDrugCode(String drugCode) { this.drugCode = drugCode; }
        public String getCommonName() { return commonName; }
        public void setCommonName(String commonName) { this.commonName = commonName; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getDrugSpec() { return drugSpec; }
        public void setDrugSpec(String drugSpec) { this.drugSpec = drugSpec; }
        public String getMeasureUnit() { return measureUnit; }
        public void setMeasureUnit(String measureUnit) { this.measureUnit = measureUnit; }
        public double getMeasureNum() { return measureNum; }
        public void setMeasureNum(double measureNum) { this.measureNum = measureNum; }
        public Double getPrice() { return price; }
        public void setPrice(Double price) { this.price = price; }
        public double getMinBillPackingNum() { return minBillPackingNum; }
        public void setMinBillPackingNum(double minBillPackingNum) { this.minBillPackingNum = minBillPackingNum; }
        public String getMinBillPackingUnit() { return minBillPackingUnit; }
        public void setMinBillPackingUnit(String minBillPackingUnit) { this.minBillPackingUnit = minBillPackingUnit; }
        public String getWholePackingUnit() { return wholePackingUnit; }
        public void setWholePackingUnit(String wholePackingUnit) { this.wholePackingUnit = wholePackingUnit; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getCycle() { return cycle; }
        public void setCycle(int cycle) { this.cycle = cycle; }
        public double getSingleDoes() { return singleDoes; }
        public void setSingleDoes(double singleDoes) { this.singleDoes = singleDoes; }
        public double getDrugDosage() { return drugDosage; }
        public void setDrugDosage(double drugDosage) { this.drugDosage = drugDosage; }
        public String getDrugUsageDesc() { return drugUsageDesc; }
        public void setDrugUsageDesc(String drugUsageDesc) { this.drugUsageDesc = drugUsageDesc; }
        public String getFrequencyDesc() { return frequencyDesc; }
        public void setFrequencyDesc(String frequencyDesc) { this.frequencyDesc = frequencyDesc; }
        public String getFrequencyId() { return frequencyId; }
        public void setFrequencyId(String frequencyId) { this.frequencyId = frequencyId; }
        public String getReason() { return reason; }
        public void setReason(String reason) { this.reason = reason; }
        public String getReasonId() { return reasonId; }
        public void setReasonId(String reasonId) { this.reasonId = reasonId; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public String getUsageId() { return usageId; }
        public void setUsageId(String usageId) { this.usageId = usageId; }
        public String getManufacturer() { return manufacturer; }
        public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
        public String getMzSaleWay() { return mzSaleWay; }
        public void setMzSaleWay(String mzSaleWay) { this.mzSaleWay = mzSaleWay; }
        public String getPackageQyt() { return packageQyt; }
        public void setPackageQyt(String packageQyt) { this.packageQyt = packageQyt; }
        public String getDosage() { return dosage; }
        public void setDosage(String dosage) { this.dosage = dosage; }
        public String getDrugFrom() { return drugFrom; }
        public void setDrugFrom(String drugFrom) { this.drugFrom = drugFrom; }
    }
}
