/*
 * Holds a search result made of two lists: named groups with a text context, and drug items with
 * product, price, packing and stock data. Both nested beans are static, Serializable and mutable,
 * with accessors that only read and write fields, and each list is stored and returned by
 * reference. Nothing in the class links an item to a group.
 */
package com.tormeria.doctor.medicloud.entity.res;

import java.io.Serializable;
import java.util.List;

/** 返回：按别名查药（处方模板组与药品） */
public class DrugAdviceQueryDrugResEntity implements Serializable {
    /**
     * Either list stays null until its setter runs, so a reader has to check for null as well as
     * for an empty list.
     */
    private List<GroupListBean> groupList;
    private List<ItemListBean> itemList;
    public List<GroupListBean> getGroupList() { return groupList; }
    public void setGroupList(List<GroupListBean> groupList) { this.groupList = groupList; }
    public List<ItemListBean> getItemList() { return itemList; }
    public void setItemList(List<ItemListBean> itemList) { this.itemList = itemList; }

    /**
     * A group holds only an id, a name and a context string; the context is kept as plain text and
     * is not parsed here.
     */
    public static class GroupListBean implements Serializable {
        private String xId;
        private String groupName;
        private String context;
        /**
         * The accessor is spelled getXId while the field is xId; JavaBeans naming reads this as
         * property XId, while mapping that works on fields sees xId.
         */
        public String getXId() { return xId; }
        public void setXId(String xId) { this.xId = xId; }
        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
        public String getContext() { return context; }
        public void setContext(String context) { this.context = context; }
    }

    /**
     * An item repeats the product fields of CheckAdviceDetailsResEntity with the same names and
     * types, and adds stock, siGrade and isAntibiotic; it has no frequency, usage, reason or cycle
     * fields.
     */
    public static class ItemListBean implements Serializable {
        private String xId;
        private String drugCode;
        private String commonName;
        private String productName;
        private String drugSpec;
        /**
         * price is a boxed Double and may be null, while measureNum and minBillPackingNum are
         * primitive doubles that read 0.0 when absent.
         */
        private Double price;
        private String measureUnit;
        private double measureNum;
        private double minBillPackingNum;
        private String minBillPackingUnit;
        private String wholePackingUnit;
        private String manufacturer;
        private String mzSaleWay;
        private String packageQyt;
        private String dosage;
        private String drugFrom;
        /**
         * A boxed Integer, so null is kept apart from 0; unboxing it without a null check throws
         * NullPointerException.
         */
        private Integer stock;
        private String siGrade;
        /**
         * isAntibiotic is a String rather than a boolean, so it holds whatever text is supplied,
         * and getIsAntibiotic is an ordinary String getter.
         */
        private String isAntibiotic;
        public String getXId() { return xId; }
        public void setXId(String xId) { this.xId = xId; }
        public String getDrugCode() { return drugCode; }
        public void setDrugCode(String drugCode) { this.drugCode = drugCode; }
        public String getCommonName() { return commonName; }
        public void setCommonName(String commonName) { this.commonName = commonName; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getDrugSpec() { return drugSpec; }
        public void setDrugSpec(String drugSpec) { this.drugSpec = drugSpec; }
        public Double getPrice() { return price; }
        public void setPrice(Double price) { this.price = price; }
        public String getMeasureUnit() { return measureUnit; }
        public void setMeasureUnit(String measureUnit) { this.measureUnit = measureUnit; }
        public double getMeasureNum() { return measureNum; }
        public void setMeasureNum(double measureNum) { this.measureNum = measureNum; }
        public double getMinBillPackingNum() { return minBillPackingNum; }
        public void setMinBillPackingNum(double minBillPackingNum) { this.minBillPackingNum = minBillPackingNum; }
        public String getMinBillPackingUnit() { return minBillPackingUnit; }
        public void setMinBillPackingUnit(String minBillPackingUnit) { this.minBillPackingUnit = minBillPackingUnit; }
        public String getWholePackingUnit() { return wholePackingUnit; }
        public void setWholePackingUnit(String wholePackingUnit) { this.wholePackingUnit = wholePackingUnit; }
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
        public Integer getStock() { return stock; }
        public void setStock(Integer stock) { this.stock = stock; }
        public String getSiGrade() { return siGrade; }
        public void setSiGrade(String siGrade) { this.siGrade = siGrade; }
        public String getIsAntibiotic() { return isAntibiotic; }
        public void setIsAntibiotic(String isAntibiotic) { this.isAntibiotic = isAntibiotic; }
    }
}
