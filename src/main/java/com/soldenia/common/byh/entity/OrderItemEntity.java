/*
 * Serializable list item for a consultation order, with a getter and setter for every field, so it
 * can be filled field by field and passed along with a broadcast. It carries the same group id,
 * view id, type and name fields as OrderDetailEntity, but its channel field is named
 * applicationChannal.
 */
package com.soldenia.common.byh.entity;

import java.io.Serializable;

/**
 * 会诊订单列表的一项（打开会诊聊天时随广播传入）
 */
public class OrderItemEntity implements Serializable {
    /**
     * Boxed Integer, so it may be null; assigning it straight to an int throws when it is.
     */
    private Integer tencentRong;
    private int orderType;
    private String groupId;
    private int orderViewId;
    private String docName;
    private String expertName;
    private int applicationChannal;

    public Integer getTencentRong() { return tencentRong; }
    public void setTencentRong(Integer tencentRong) { this.tencentRong = tencentRong; }
    public int getOrderType() { return orderType; }
    public void setOrderType(int orderType) { this.orderType = orderType; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public int getOrderViewId() { return orderViewId; }
    public void setOrderViewId(int orderViewId) { this.orderViewId = orderViewId; }
    public String getDocName() { return docName; }
    public void setDocName(String docName) { this.docName = docName; }
    public String getExpertName() { return expertName; }
    public void setExpertName(String expertName) { this.expertName = expertName; }
    public int getApplicationChannal() { return applicationChannal; }
    public void setApplicationChannal(int applicationChannal) { this.applicationChannal = applicationChannal; }
}
