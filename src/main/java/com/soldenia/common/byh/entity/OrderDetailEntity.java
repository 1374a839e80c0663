/*
 * Serializable, read-only detail of a consultation order: its ids, chat group id, order type,
 * application channel, the applying doctor's and expert's names, and a head image url.
 */
package com.soldenia.common.byh.entity;

import java.io.Serializable;

/**
 * 会诊单详情：会诊群、申请医生与专家
 */
public class OrderDetailEntity implements Serializable {
    private String orderId;
    private int orderViewId;
    private String groupId;
    /**
     * Boxed Integer, so unlike the int fields it can be null when no value was given; check it
     * before unboxing.
     */
    private Integer tencentRong;
    private int orderType;
    private int orderApplicationChannels;
    private String docName;
    private String expertName;
    private String doctorHeadUrl;

    public String getOrderId() { return orderId; }
    public int getOrderViewId() { return orderViewId; }
    public String getGroupId() { return groupId; }
    public Integer getTencentRong() { return tencentRong; }
    public int getOrderType() { return orderType; }
    public int getOrderApplicationChannels() { return orderApplicationChannels; }
    public String getDocName() { return docName; }
    public String getExpertName() { return expertName; }
    public String getDoctorHeadUrl() { return doctorHeadUrl; }
}
