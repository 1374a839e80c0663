/*
 * Holds an order number, an app code and a list of CheckAdviceDetailsResEntity drug lines as
 * mutable bean properties; the accessors only read and write the fields and check nothing.
 */
package com.tormeria.doctor.medicloud.entity.req;

import com.tormeria.doctor.medicloud.entity.res.CheckAdviceDetailsResEntity;
import java.io.Serializable;
import java.util.List;

/** 请求：把一个处方模板的药品加入订单 */
public class UseStackReqEntity implements Serializable {
    private String orderNumber;
    private String appCode;
    /**
     * The setter keeps this list by reference and the getter hands back that same reference, so a
     * caller's later edits show up here; the list is null until set.
     */
    private List<CheckAdviceDetailsResEntity> drugRecordDto;
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getAppCode() { return appCode; }
    public void setAppCode(String appCode) { this.appCode = appCode; }
    public List<CheckAdviceDetailsResEntity> getDrugRecordDto() { return drugRecordDto; }
    public void setDrugRecordDto(List<CheckAdviceDetailsResEntity> drugRecordDto) { this.drugRecordDto = drugRecordDto; }
}
